package util.color

import androidx.core.graphics.ColorUtils

/** A color with another alpha (androidx ColorUtils.setAlphaComponent). */
object ColorAlphaUtil {
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
