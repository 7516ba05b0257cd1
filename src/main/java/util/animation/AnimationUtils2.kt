package util.animation

import com.google.android.material.animation.AnimationUtils

/** Material's AnimationUtils.lerp under the name the drawer scrim animation uses (fraction first). */
object AnimationUtils2 {
    @JvmStatic
    fun lerp(fraction: Float, start: Int, end: Int): Int = AnimationUtils.lerp(start, end, fraction)
}
