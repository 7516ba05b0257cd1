package extensions

import android.graphics.BlurMaskFilter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.R
import views.notifyDataSetChanged

/**
 * The colour a shown value stands for: a leading minus is a fall (red), any other non-zero digit a
 * rise (green); a value without a non-zero digit (0,00 %, "-") is neutral, which gives null.
 */
private fun TextView.valueColorRes(): Int? {
    val shown = text?.toString()?.trim().orEmpty()
    if (shown.none { it in '1'..'9' }) return null
    return if (shown.startsWith("-") || shown.startsWith("\u2212")) R.color.colorTextValueDown else R.color.colorTextValueUp
}

/** Colours the text of a price change by its sign (see valueColorRes); a neutral value keeps its colour. */
fun TextView.applyValueTextColor() {
    valueColorRes()?.let { setTextColor(context.getColor(it)) }
}

/** Gives a price change the background of its sign with white text; a neutral value keeps its look. */
fun TextView.applyValueBackground() {
    valueColorRes()?.let {
        setBackgroundColor(context.getColor(it))
        setTextColor(context.getColor(R.color.white))
    }
}

/** Blurs the shown value (the depot's hidden amounts) or shows it sharp again. */
fun TextView.setBlurred(blurred: Boolean) {
    if (blurred) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        paint.maskFilter = BlurMaskFilter(textSize / 3f, BlurMaskFilter.Blur.NORMAL)
    } else {
        paint.maskFilter = null
    }
    invalidate()
}

/** Refreshes the whole list once the list is idle. */
fun RecyclerView.notifyAdapterChanged() = notifyDataSetChanged(this)

/** The same, under the name the depot lists use after reloading. */
fun RecyclerView.refresh() = notifyDataSetChanged(this)
