package views

import android.widget.TextView
import androidx.core.content.ContextCompat
import de.oblefen.net.R

/** Colours a value text by its sign: up in colorTextValueUp, down in colorTextValueDown. */
object AndroidContextHolder {

    /** A change in the currency: coloured by the sign of its text. */
    @JvmStatic
    fun tintValueText(view: TextView) {
        tint(view)
    }

    /** A change in percent: coloured by the sign of its text, as tintValueText. */
    @JvmStatic
    fun tintPercentText(view: TextView) {
        tint(view)
    }

    private fun tint(view: TextView) {
        val text = view.text?.toString()?.trim().orEmpty()
        val color = when {
            text.startsWith("-") -> R.color.colorTextValueDown
            text.startsWith("+") || text.firstOrNull()?.let { it.isDigit() && it != '0' } == true -> R.color.colorTextValueUp
            else -> return
        }
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }

    /** The direct children of [group], in layout order (the account deletion chips). */
    @JvmStatic
    fun childrenOf(group: android.view.ViewGroup): List<android.view.View> =
        (0 until group.childCount).map { group.getChildAt(it) }

    /** Selects or deselects [chip], checking it the same way. */
    @JvmStatic
    fun setChipSelected(chip: com.google.android.material.chip.Chip, selected: Boolean) {
        chip.isSelected = selected
        chip.isChecked = selected
    }
}
