/*
 * Binds instrument rows in a list that may also host an ad container. Each bind first hands the
 * root layout and badge to AdHelper, then fills either a section header or the instrument's name,
 * latest price, absolute and percent change, and relative quote time. Missing values are shown as
 * "-" and then hidden by painting them transparent, so the row keeps its layout. The holder also
 * receives show and hide callbacks for its ad container.
 */
package app.instruments.ui

import adloading.AdHelper
import ads.AdContainerListener
import ads.AdViewParams
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding
import app.ui.list.prepareHeader
import app.ads.list.DepotClickListener
import app.instruments.list.FactClickListener
import de.oblefen.net.R
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import app.actions.DateFormatter
import app.actions.NumberFormatter
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import extensions.applyValueBackground

/**
 * View holder for instrument items.
 */
class InstrumentViewHolder(
    private val binding: ListItemBinding,
    private val listener: DepotClickListener?
) : RecyclerView.ViewHolder(binding.root), KoinComponent, AdContainerListener {

    private val dateFormatter: DateFormatter by inject()
    private val numberFormatter: NumberFormatter by inject()
    /**
     * Padding and the original text colors are read once at creation, so a recycled row that hid a
     * "-" placeholder can get its normal look back on a later bind.
     */
    private val horizontalPadding = binding.root.resources.getDimensionPixelOffset(R.dimen.homepage_section_item_padding_horizontal)
    private val footerTextColors = binding.footerText.textColors
    private val counterTextColors = binding.counterText.textColors

    fun bind(item: InstrumentGroupWrapper, adParams: AdViewParams?) {
        AdHelper.loadAd(this, binding.rootLayout, binding.badgeText, adParams)

        // View type 0 is a section header
        if (item.viewType == 0) {
            prepareHeader(binding)
            binding.headerBinding.setDescription(item.headerName)
            binding.executePendingBindings()
        } else {
            // Content rows must carry an instrument; a null one throws IllegalStateException.
            val instrument = checkNotNull(item.instrument)
            val data = instrument.baseData
            binding.headerBinding.root.visibility = View.GONE
            binding.contentGroup.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
            if (listener != null) {
                binding.contentLayout.setOnClickListener(FactClickListener(listener, instrument, 1))
            }
            // A quote date of 0 counts as no date and hides the date line.
            if (data.quoteDate == 0L) {
                binding.dateText.visibility = View.GONE
            } else {
                binding.dateText.visibility = View.VISIBLE
            }
            binding.setSubtitle(data.name)
            val fact = instrument.facts.firstOrNull()
            val intraday = fact?.values?.firstOrNull()
            // Only the first value of the first fact is used; if any step is missing, the field
            // falls back to "-", so an instrument with no facts shows "-" in all three fields.
            val price = intraday?.current?.let { numberFormatter.formatNumber(it, false, data.instrumentType) } ?: "-"
            binding.footerText.text = price
            val change = intraday?.absolute?.let { numberFormatter.formatNumber(it, true, data.instrumentType) } ?: "-"
            binding.counterText.text = change
            val changePercent = intraday?.percent?.let { numberFormatter.formatPercentage(it) } ?: "-"
            binding.priceText.text = changePercent
            val date = fact?.values?.firstOrNull()?.date?.let { Date(it) }
            val relativeTime = date?.let { dateFormatter.formatRelative(it) } ?: ""
            binding.setDate(relativeTime)
            binding.executePendingBindings()
            // These checks run after executePendingBindings and compare the displayed text; "-" in
            // the percent field is hidden with transparent text, no background and zero side
            // padding, otherwise the side padding and value background are restored.
            if (binding.priceText.text == "-") {
                binding.priceText.setTextColor(binding.root.context.getColor(R.color.transparent))
                binding.priceText.background = null
                binding.priceText.setPadding(0, binding.priceText.paddingTop, 0, binding.priceText.paddingBottom)
            } else {
                binding.priceText.setPadding(horizontalPadding, binding.priceText.paddingTop, horizontalPadding, binding.priceText.paddingBottom)
                binding.priceText.setTextColor(binding.root.context.getColor(R.color.color_white))
                binding.priceText.applyValueBackground()
            }
            // Transparent text keeps the view's size while hiding the placeholder.
            if (binding.footerText.text == "-") {
                binding.footerText.setTextColor(binding.root.context.getColor(R.color.transparent))
            } else {
                binding.footerText.setTextColor(footerTextColors)
            }
            if (binding.counterText.text == "-") {
                binding.counterText.setTextColor(binding.root.context.getColor(R.color.transparent))
            } else {
                binding.counterText.setTextColor(counterTextColors)
            }
        }
    }

    /**
     * Called through AdContainerListener; both callbacks delegate to AdHelper with this holder and
     * the root layout.
     */
    override fun hideAd() {
        AdHelper.hideAdContainer(this, binding.rootLayout)
    }

    override fun showAd() {
        AdHelper.showAdContainer(this, binding.rootLayout)
    }
}
