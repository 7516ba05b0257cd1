package Z0

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable

/** Restarts [drawable] each time its animation ends (the platform twin of CompatAnimationCallback). */
class b_2(private val drawable: AnimatedVectorDrawable, private val kind: Int) : Animatable2.AnimationCallback() {
    override fun onAnimationEnd(animated: Drawable?) {
        drawable.start()
    }
}
