package decode

import android.graphics.Bitmap
import pool.BitmapPool

/** Called while a bitmap is decoded: after its bounds are read and when decoding is done. */
interface DecodeCallbacks {
    fun onBoundsRead()

    fun onDecodeComplete(pool: BitmapPool, bitmap: Bitmap?)
}
