/*
 * Applies each ValueAnimator frame to one target object, and kind, fixed at construction, decides
 * both how target is cast and which property is written. Kinds 0, 1, 2 and the default expect a
 * Float animated value, kind 4 expects an Int color, and kind 3 uses only the animated fraction. A
 * target or value of any other type fails with ClassCastException on the first frame.
 */
package ui.animator

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import app.flow.BaseMainActivity
import ui.progress.ProgressDrawableHolder
import ui.span.ImageSpanCallback
import ui.theme.ColorPalette
import util.animation.AnimationUtils2
import util.color.ColorAlphaUtil

/**
 * Forwards animator updates to [target]; [kind] selects the target type and the property that is animated.
 */
class AnimatorUpdateDispatcher(val target: Any,val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(kind) {
            0-> {
                (target as DepotViewModel2).apply {
                    animationProgress = animator.animatedValue as Float
                    invalidate(dirtyRect)
                }
            }
            1 -> {
                (target as ImageSpanCallback).apply{
                    val value = animator.animatedValue as Float
                    // Scales the 0..1 value to the drawable's 0..255 alpha range. For example, 0.5
                    // gives 127, because toInt truncates 127.5.
                    drawable.setAlpha((value * 255f).toInt())
                    currentAlpha = value
                }
            }
            2 ->{
                val value = animator.animatedValue as Float
                (target as BaseMainActivity).toolbarDrawable.apply {
                    // Skips invalidation when the value is unchanged, which avoids a needless
                    // redraw.
                    if (progress != value) {
                        progress = value
                        invalidateSelf()
                    }
                }
            }
            3 ->{
                val percent=animator.animatedFraction
                val progress = AnimationUtils2.lerp(
                        percent,
                        ColorPalette.scrimAlpha, 0
                )
                (target as DrawerLayout).setScrimColor(ColorAlphaUtil.withAlpha(-0x67000000, progress))
            }
            4 -> {
                val toColor = animator.animatedValue as Int
                (target as ExtendedFloatingActionButton).apply {
                    // Icon tint and stroke get the same color, so they stay in step on every
                    // frame.
                    iconTint = ColorStateList.valueOf(toColor)
                    strokeColor = ColorStateList.valueOf(toColor)
                }

            }
            else -> {
                (target as ProgressDrawableHolder).apply {
                    // The animated Float is written straight to the view's alpha, so the
                    // animator's range should stay within 0..1.
                    view.alpha = (animator.animatedValue as Float)
                }
            }
        }
    }
}
