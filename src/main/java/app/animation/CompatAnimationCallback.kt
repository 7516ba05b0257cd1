package app.animation

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/** Restarts [drawable] each time its animation ends, so it runs on while shown (kind 1: the waiting icon). */
class CompatAnimationCallback(
    private val drawable: AnimatedVectorDrawableCompat,
    private val kind: Int
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(animated: Drawable?) {
        drawable.start()
    }
}
