/*
 * Fills one row of a fact list from a FactWrapper, either as a section header or as a value row
 * with a label and a formatted number, and attaches an ad container in both cases. bind picks the
 * layout by view type, swaps the visibility of the header, divider and value views, and then
 * flushes data binding. The number formatter is resolved through getKoin from the global Koin
 * context, which must be started before the first value row is bound.
 */
package app.news.ui

import adview.AdContainerHelper
import ads.AdContainerListener
import ads.AdViewParams
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FactItemBinding
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.wrapper.FactWrapper
import app.actions.NumberFormatter
import app.ads.list.DepotClickListener
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class FactViewHolder(
    private val binding: FactItemBinding,
    private val instrumentClickListener: DepotClickListener?,
) : RecyclerView.ViewHolder(binding.root), KoinComponent, AdContainerListener {

    private val numberFormatter: NumberFormatter by inject()

    fun bind(factWrapper: FactWrapper, adViewParams: AdViewParams?) {
        // The ad is bound before the view-type split, so header rows and value rows both get their
        // ad slot, and a null adViewParams is passed on unchanged.
        AdContainerHelper.bindAd(this, binding.adContainer, binding.adLabel, adViewParams)
        val viewType = factWrapper.viewType
        val valueGroup = binding.contentLayout
        val header = binding.headerLayout
        // View type 0 marks a header row: only the header shows, and the method returns before any
        // value or click wiring.
        if (viewType == 0) {
            binding.dividerView.visibility = View.GONE
            header.visibility = View.VISIBLE
            valueGroup.visibility = View.GONE
            binding.headerBinding.setDescription(factWrapper.headerName)
            binding.executePendingBindings()
            return
        }
        header.visibility = View.GONE
        valueGroup.visibility = View.VISIBLE
        binding.dividerView.visibility = View.VISIBLE
        val factValue = factWrapper.factValue
        val key = factWrapper.factValue?.key ?: ""
        val current = factWrapper.factValue?.current
        val symbol = factWrapper.factValue?.symbol ?: ""
        var unit = factWrapper.factValue?.unit ?: ""
        // A non-blank unit gets a leading space, so symbol "x" with unit "kg" gives the formatted
        // number followed by " x kg", while an empty unit adds nothing.
        if (!unit.isBlank()) {
            unit = " $unit"
        }
        // The listener is cleared first because the holder is reused for other rows; without this,
        // a row with no fact value would keep the previous row's click target.
        binding.contentLayout.setOnClickListener(null)
        if (factValue != null) {
            val data = BaseData(
                id = factValue.id,
                name = factValue.key,
                instrumentType = factValue.instrumentType,
            )
            val instrument = Instrument(data)
            val listener = instrumentClickListener
            if (listener != null) {
                binding.contentLayout.setOnClickListener { listener.onInstrumentClick(instrument) }
            }
        }
        // The key falls back to an empty label, and a missing current value shows "-" instead of a
        // formatted number.
        binding.setPrimaryText(key)
        binding.setSecondaryText(
            if (current == null) "-"
            else numberFormatter.formatNumber(current) + " " + symbol + unit
        )
        binding.executePendingBindings()
    }

    override fun pauseAds() {
        AdContainerHelper.pause(this, binding.adContainer)
    }

    override fun resumeAds() {
        AdContainerHelper.resume(this, binding.adContainer)
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
