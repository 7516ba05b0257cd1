/*
 * Binds the peer group rows of a PushAwareAdapter list. onCreateViewHolder builds a
 * PresenterHolder with an InstrumentClickListener, and onBindViewHolder fills it from the first
 * PeerGroup entry in items, passing other holders to the superclass. Each row reads item.facts at
 * position minus currentPosition. Header facts go through prepareHeader and set only the header
 * description. Value facts go through prepareItem and fill the subtitle, current and absolute
 * values, percent, date and a click target on rightLabel, showing a dash wherever a value is
 * missing.
 */
package app.instrument.feed

import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.charts.PushAwareAdapter
import ui.instrument.list.InstrumentClickListener
import app.listeners.SharedClickListener
import app.ui.list.prepareHeader
import app.ui.list.prepareItem
import app.ui.binding.ListItemBinding
import extensions.applyValueTextColor
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.Instrument
import java.util.Date

/**
 * Adapter for the peer group section.
 */
class PeerGroupAdapter(
    val fragment: FragmentActivity,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView
) : PushAwareAdapter(fragment, lifecycleOwner, recyclerView) {
    val factType: Int = 1
    @JvmField val headerViewType: Int = -1
    val valueViewType: Int = 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PresenterHolder (peer) rows are bound here; all others go to the base adapter.
        if (holder !is PresenterHolder) return super.onBindViewHolder(holder, position)

        val item = items.first { it.javaClass == CommonViewType.PeerGroup::class.java } as CommonViewType.PeerGroup
        // With currentPosition 10, position 13 reads facts[3]; positions outside the facts list
        // throw.
        val fact = item.facts[position - item.currentPosition]
        val binding = holder.binding

        // View type 0 is a section header row
        if (fact.viewType == 0) {
            prepareHeader(binding)
            // Pending bindings are flushed before the header name is set.
            binding.executePendingBindings()
            binding.headerBinding.setDescription(fact.headerName)
            return
        }

        prepareItem(binding)
        val facts = fact.factValue

        binding.setSubtitle(facts?.key)
        binding.footerText.text = facts?.current?.let {
            NumberFormatter.formatDecimal(holder.lazyPresenter.value, it, 0, 6)
        } ?: "-"
        binding.counterText.text = facts?.absolute?.let {
            NumberFormatter.formatDecimal(holder.lazyPresenter.value, it, 0, 4)
        } ?: "-"
        val percentText = binding.priceText
        percentText.text = facts?.percent?.let {
            holder.lazyPresenter.value.formatPercentage(it)
        } ?: "-"
        // A null factValue passes a null date, and no relative date is formatted.
        binding.setDate(facts?.let {
            DateFormatter.formatRelative(holder.lazyResources.value, Date(it.date), 6)
        })

        // Cleared first so a recycled holder never keeps an earlier fact's listener; it is set
        // again only when both facts and holder.adapterConfig are non-null.
        binding.rightLabel.setOnClickListener(null)
        facts?.run {
            // Builds an Instrument from the fact's id and key with instrumentType 1, and the
            // listener receives it together with adapterConfig.
            val instrument = Instrument(BaseData(id, key, instrumentType = 1))
            holder.adapterConfig?.let { click ->
                binding.rightLabel.setOnClickListener(SharedClickListener(17, click, instrument))
            }
        }

        binding.executePendingBindings()
        // Coloring runs after the bindings are flushed so it sees the final percent text.
        percentText.applyValueTextColor()
    }

    fun getHeaderViewType(): Int = headerViewType
    fun getSecondaryViewType(): Int = valueViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            3 -> PresenterHolder(ListItemBinding.inflate(inflater, parent), InstrumentClickListener(this, 5))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
