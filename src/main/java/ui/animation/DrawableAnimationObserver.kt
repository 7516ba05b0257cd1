package ui.animation

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * An observer that updates the drawable animation state of an [ImageView] based on the observed lifecycle state.
 *
 * The [imageView] drawable must be an [Animatable] for the state of its animation to be updated.
 */

class DrawableAnimationObserver(val imageView: ImageView):
    DefaultLifecycleObserver {
    private var isStarted = false

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimationState()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimationState()
    }

    private fun updateAnimationState() {
        // Drawables that are not Animatable, including a null drawable, are skipped.
        val animatable = imageView.drawable as? Animatable ?: return
        if (isStarted) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimationState()
    }


    /**
     * Observers for the same ImageView compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is DrawableAnimationObserver && imageView == other.imageView)
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }

}
