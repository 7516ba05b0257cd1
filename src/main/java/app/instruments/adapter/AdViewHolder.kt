/*
 * Row holder for the instrument list that also serves as an ad container. It keeps the inflated
 * row binding and an optional click listener, and lazily gets a date and a number formatter from
 * Koin. It also reads the price padding and the footer and counter text colours once, so the
 * adapter can restore them on a recycled row. The two container callbacks pass this holder and one
 * of its layouts to AdHelper.
 */
package app.instruments.adapter

import advertising.AdHelper
import ads.AdContainerListener
import androidx.recyclerview.widget.RecyclerView
import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.ui.binding.ListItemBinding
import de.oblefen.net.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.instrument.list.InstrumentClickListener

class AdViewHolder(
        val binding: ListItemBinding,
        val listener: InstrumentClickListener?
    ) : RecyclerView.ViewHolder(binding.root), KoinComponent, AdContainerListener {
    val dateFormatter by inject<DateFormatter>()
    val numberFormatter by inject<NumberFormatter>()
    val horizontalPadding =
        binding.root.resources.getDimensionPixelOffset(R.dimen.row_instrument_price_padding_horizontal)
    /** The figures' own colours, which a later bind puts back after a placeholder greyed them. */
    val footerTextColors = binding.footerText.textColors
    val counterTextColors = binding.counterText.textColors

    /**
     * Attaches to the whole row (rootLayout), while attachInContainer uses only the inner
     * contentLayout.
     */
    override fun attachAdContainer() {
        AdHelper.attachToAdContainer(this, binding.rootLayout)
    }

    override fun attachInContainer() {
        AdHelper.attachToContainer(this, binding.contentLayout)
    }
}
