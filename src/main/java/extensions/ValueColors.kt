package extensions

import android.widget.TextView
import de.oblefen.net.R

/**
 * The sign of a shown value: -1 when its text starts with a minus, 1 when it holds a digit other
 * than 0, 0 otherwise ("0,00 %", "-", empty).
 */
private fun TextView.valueSign(): Int {
    val shown = text?.toString()?.trim().orEmpty()
    return when {
        shown.startsWith("-") && shown.any { it in '1'..'9' } -> -1
        shown.any { it in '1'..'9' } -> 1
        else -> 0
    }
}

/** Colors the text of a change value: green above zero, red below, unchanged at zero. */
fun TextView.applyValueTextColor() {
    when (valueSign()) {
        1 -> setTextColor(context.getColor(R.color.performance_label_color_positive))
        -1 -> setTextColor(context.getColor(R.color.performance_label_color_negative))
    }
}

/** Puts a change value on a green (above zero) or red (below) background; none at zero. */
fun TextView.applyValueBackground() {
    when (valueSign()) {
        1 -> setBackgroundColor(context.getColor(R.color.performance_label_color_positive))
        -1 -> setBackgroundColor(context.getColor(R.color.performance_label_color_negative))
        else -> background = null
    }
}
