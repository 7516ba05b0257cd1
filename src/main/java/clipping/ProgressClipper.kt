package clipping

import android.graphics.Canvas
import com.github.jorgecastillo.FillableLoader

/** Clips the canvas a FillableLoader draws its fill on to the part [progressAmplitude] shows. */
interface ProgressClipper {
    fun drawProgressClip(canvas: Canvas, progressAmplitude: Float, loader: FillableLoader)
}
