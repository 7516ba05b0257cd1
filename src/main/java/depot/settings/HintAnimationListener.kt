/*
 * Reacts to the end of a hint animation, the only callback that does any work, and kind picks what
 * target is and what happens. Kind 0 hides the status text of a SortOptionsFragment. Any other
 * kind hides an ExtendedFloatingActionButton, clears the shared AnimationFlags.animationRunning
 * flag and collapses the button.
 */
package depot.settings

import android.view.View
import android.view.animation.Animation
import app.solremex.AnimationFlags
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class HintAnimationListener(
    private val target: Any,
    private val kind: Int
): Animation.AnimationListener {

    private fun showHint(animation: Animation?) {

    }

    private fun hideHint(animation: Animation?) {

    }

    private fun dismissHint(animation: Animation?) {

    }

    private fun resetHint(animation: Animation?) {

    }

    override fun onAnimationStart(animation: Animation?) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            // target must be a SortOptionsFragment for kind 0 and an ExtendedFloatingActionButton
            // otherwise, or the cast throws.
            0 -> (target as SortOptionsFragment).binding.statusText.visibility = View.GONE
            else ->{
                val fabView = target as ExtendedFloatingActionButton
                fabView.visibility = View.INVISIBLE
                AnimationFlags.animationRunning = false
                fabView.setExtended(false)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }
}
