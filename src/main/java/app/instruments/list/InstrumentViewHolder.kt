/*
 * Fills a reused instrument list row from an InstrumentGroupWrapper. Each bind first sets up the
 * row's ad and then shows either a header row or an instrument row with name, bid and percent. The
 * ad is attached and released through the AdContainerListener callbacks, which pass the same
 * adContainer to AdHelper.
 */
package app.instruments.list

import app.ads.AdHelper
import app.ads.list.DepotClickListener
import app.actions.NumberFormatter
import app.ui.binding.InstrumentGroupBinding
import app.ui.binding.ListItemBindingBase
import extensions.applyValueBackground
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import ads.AdContainerListener
import ads.AdViewParams
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InstrumentViewHolder(
    val binding: InstrumentGroupBinding,
    val listener: DepotClickListener?
) :
    RecyclerView.ViewHolder(binding.root),
                            KoinComponent, AdContainerListener {

    /**
     * Resolved lazily through Koin on first use, so the first bound instrument row triggers the
     * lookup.
     */
    private val numberFormatter: NumberFormatter by inject()

    fun bindItem(
        item: InstrumentGroupWrapper,
        adParams: AdViewParams?
    ) {
        val binding = binding
        // Runs before the view-type check, so header rows get their ad set up as well.
        AdHelper.setUpAd(
            this,
            binding.adContainer,
            binding.adConfig,
            adParams
        )
        val viewType: Int = item.viewType
        val instrumentView: Group = binding.groupView
        val group: ListItemBindingBase = binding.valueRow
        // a view type of 0 marks a header row
        if (viewType == 0) {
            // Both groups are set on every bind because holders are reused: a row bound as an
            // instrument and then as a header would otherwise still show the instrument group.
            group.trailingIcon.visibility = View.GONE
            group.root.visibility = View.VISIBLE
            instrumentView.visibility = View.GONE
            group.setDescription(item.headerName)
            binding.executePendingBindings()
            return
        }
        // Non-header items must carry an instrument; a null here throws a NullPointerException.
        val instrument: Instrument = item.instrument!!
        val baseData: BaseData = instrument.baseData
        group.root.visibility = View.GONE
        instrumentView.visibility = View.VISIBLE
        // With a null listener no click handler is set on the container.
        if (listener != null) {
            binding.container.setOnClickListener { listener.onInstrumentClick(instrument) }
        }
        binding.setLabel(baseData.name)
        val numberFormatter: NumberFormatter = numberFormatter
        binding.setUnitValue(
            numberFormatter.formatDecimals(
                baseData.bid
            )
        )

        binding.setTotalValue(
            numberFormatter.formatPercentWith(
                baseData.percent
            )
        )
        binding.executePendingBindings()
        // Runs after executePendingBindings, so the percentage view already holds the bound value.
        binding.percentage.applyValueBackground()
    }

    override fun onRecycled() {
        AdHelper.recycleAd(this, binding.adContainer)
    }

    override fun onAttached() {
        AdHelper.attachAd(this, binding.adContainer)
    }
}
