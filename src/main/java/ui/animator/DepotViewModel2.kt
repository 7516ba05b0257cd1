package ui.animator

import android.content.Context
import android.graphics.Rect
import android.view.View

/** A view drawn by an animation's progress (0..1); only [dirtyRect] is redrawn per step. */
abstract class DepotViewModel2(context: Context) : View(context) {
    var animationProgress: Float = 0f
    val dirtyRect: Rect = Rect()
}
