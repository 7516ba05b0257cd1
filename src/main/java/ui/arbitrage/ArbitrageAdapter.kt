/*
 * Feeds a RecyclerView with arbitrage rows on top of BaseInstrumentAdapter, which supplies the
 * shared item list, inflater and position mapping. onCreateViewHolder picks a holder class from a
 * numeric view type. onBindViewHolder then chooses data by the holder's class: it takes the first
 * list item of the matching CommonViewType subclass and turns the adapter position into an index
 * within it. updateInitialData puts the facts into a Data item, adding that item on the first call
 * and updating it afterwards. View types not handled here go to the base adapter.
 */
package ui.arbitrage

import app.charts.ArbitrageFactViewHolder
import app.charts.BaseInstrumentAdapter
import app.charts.ChartViewHolder
import app.charts.FactViewHolder
import app.charts.QuoteViewHolder
import app.derivative.detail.DerivativeCalrolinFragment
import app.instrument.feed.CurrentDataViewHolder
import app.ui.binding.AbstractListItemBinding
import app.ui.binding.ChartChipsBinding
import app.ui.binding.DetailCardBaseBinding
import app.ui.binding.DetailRowBinding
import app.ui.binding.ListItemBinding
import app.ui.binding.SummaryBinding2
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.FactWrapper

class ArbitrageAdapter(
    val fragmentManager: FragmentActivity,
    fragment: DerivativeCalrolinFragment,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView
) : BaseInstrumentAdapter(fragmentManager, fragment, lifecycleOwner, recyclerView, true) {

    /**
     * Codes returned through the getters below; 5 tags the Data item created in updateInitialData.
     */
    val headerViewType: Int = 3
    val loadingViewType: Int = 4
    val emptyViewType: Int = -1
    val dataViewType: Int = 5
    private val currentDataBaseViewType: Int = 6
    private val calrolinViewType = 7
    private val currentDataViewType = 8
    private val currentDataRateViewType = 9
    private val currentDataBaseLowHighViewType = 10
    private val currentDataRateLowHighViewType = 11
    private val factViewType = 12
    private val arbitrageViewType = 13
    private val footerViewType = 14

    /**
     * Built only on the first read of value, and the same chart holder is reused after that; its
     * layout inflates with the RecyclerView as parent.
     */
    private val lazyItemView = lazy { ChartViewHolder(listener, ChartChipsBinding.inflate(inflater, recyclerView)) }

    /**
     * Updates the first Data item in items with the new facts, or adds one with view type 5 when
     * none exists.
     */
    fun updateInitialData(facts: List<FactWrapper>, list: List<Any>?, instrument: Instrument?) {
        val calrolin = items.filterIsInstance<CommonViewType.Data>()
        val data = calrolin.firstOrNull()

        if (data == null) {
            val recommendation = CommonViewType.Data(dataViewType, facts)
            addItem(recommendation)
        } else {
            // The item is changed in place, so the adapter gets no per-row change; a full
            // notifyDataSetChanged makes every row rebind against the new facts.
            data.facts = facts
            notifyDataSetChanged()
        }
    }

    override fun recycleChartHolder() {
        super.recycleChartHolder()
        // Reading value builds the chart holder if it has not been built yet, so a first recycle
        // also inflates it.
        lazyItemView.value.setIsRecyclable(true)
    }

    fun getArbitrageViewType() = arbitrageViewType
    // The base adapter's sections: header 3, chart 4 (read as loading), and no low/high row.
    override fun getInstrumentHeaderViewType() = headerViewType
    override fun getChartViewType() = loadingViewType
    override fun getCurrentDataLowHighViewType() = emptyViewType
    fun getCurrentDataBaseViewType() = currentDataBaseViewType
    override fun getFooterViewType() = footerViewType

    /**
     * Data is found by the holder's class, not by position. Each branch takes the first item whose
     * runtime class is exactly the named CommonViewType subclass, so its subclasses do not match,
     * and first throws NoSuchElementException when no such item exists. Branches are tried in
     * order, and only the first one the holder fits runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is CurrentDataBaseArbitrageHolder -> {
                val found = items.first { it::class.java == CommonViewType.CurrentDataBaseArbitrage::class.java }
                val data = found as CommonViewType.CurrentDataBaseArbitrage
                // Only a single row of this item is bound, always at index 0.
                holder.bind(data, 0)
            }

            is ArbitrageFactViewHolder -> {
                val found = items.first { it::class.java == CommonViewType.Calrolin::class.java }
                val data = found as CommonViewType.Calrolin
                // getPositionInList turns the adapter position into an index inside this item.
                val derivationIndex = getPositionInList(data, position)

                holder.bind(data, derivationIndex)
            }

            is CurrentDataRateHolder -> {
                val found = items.first { it::class.java == CommonViewType.CurrentDataRate::class.java }
                val currentDataRate = (found as CommonViewType.CurrentDataRate)
                val derivationIndex = getPositionInList(currentDataRate, position)

                holder.bind(currentDataRate, derivationIndex)
            }

            is CurrentDataBaseHolder -> {
                val found = items.first { it::class.java == CommonViewType.CurrentDataBase::class.java }
                val currentDataBase = found as CommonViewType.CurrentDataBase
                val currentDataPosition = getPositionInList(currentDataBase, position)

                holder.bind(currentDataBase, currentDataPosition)
            }

            is CurrentDataRateLowHighHolder -> {
                val found = items.first { it::class.java == CommonViewType.CurrentDataRateLowHigh::class.java }
                val currentDataBase = found as CommonViewType.CurrentDataRateLowHigh

                // Low/high rows show one entry, so index 0 is used whatever the position.
                holder.bindLowHigh(currentDataBase, 0)
            }

            is CurrentDataBaseLowHighHolder -> {
                val found =
                    items.first { it::class.java == CommonViewType.CurrentDataBaseLowHigh::class.java }
                val currentDataBase = found as CommonViewType.CurrentDataBaseLowHigh

                holder.bindLowHigh(currentDataBase, 0)
            }

            is CurrentDataViewHolder -> {
                val found = items.first { it::class.java == CommonViewType.CurrentData::class.java }
                val currentData = found as CommonViewType.CurrentData
                val derivationIndex = getPositionInList(currentData, position)

                holder.bind(currentData, derivationIndex)
            }

            is FactViewHolder -> {
                val found = items.first { it::class.java == CommonViewType.Data::class.java }
                val data = found as CommonViewType.Data
                // For example, if getPositionInList maps position 7 to 2, the third entry of facts
                // is bound. The cast throws ClassCastException if that entry is not a FactWrapper.
                val factWrapper = data.facts[getPositionInList(data, position)] as FactWrapper

                holder.bindFact(factWrapper)
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Maps numeric view type codes to holder classes. Each binding is inflated into parent with
     * attachToParent false, since RecyclerView attaches the view itself. Codes not listed fall
     * through to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> ArbitrageFactViewHolder(ListItemBinding.inflate(inflater, parent, false), null)
        108 -> QuoteViewHolder(SummaryBinding2.inflate(inflater, parent, false), null)
        115 -> FactViewHolder(DetailRowBinding.inflate(inflater, parent, false))
        60 -> CurrentDataRateHolder(
            AbstractListItemBinding.inflate(inflater, parent, false)
        )
        61 -> CurrentDataBaseHolder(
            AbstractListItemBinding.inflate(inflater, parent, false)
        ) { notifyDataSetChanged() }
        62 -> CurrentDataRateLowHighHolder(
            DetailCardBaseBinding.inflate(inflater, parent, false)
        )
        63 -> CurrentDataBaseLowHighHolder(
            DetailCardBaseBinding.inflate(inflater, parent, false)
        )
        // Shares its layout with code 0 but is bound to the CurrentDataBaseArbitrage item.
        64 -> CurrentDataBaseArbitrageHolder(ListItemBinding.inflate(inflater, parent, false), null)
        else -> super.onCreateViewHolder(parent, viewType)
    }

}
