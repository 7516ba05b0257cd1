/*
 * Builds the rows of an instrument detail list. updateChart and updateInstrumentHeader change the
 * first Chart or InstrumentHeader item in place and add a new one only when none exists. The tabs
 * row uses a single TabsViewHolder, created lazily through ThunkAction kind 0, so
 * onCreateViewHolder, onBindViewHolder, tabsClickedChannel and recycleChartHolder all reach that
 * same instance. The holder starts out non-recyclable, and recycleChartHolder is the step here
 * that makes it recyclable again. Binding finds each row's data in items by exact class rather
 * than by position, and any holder not handled here goes to BaseInstrumentAdapter.
 */
package app.instrument.tabs

import app.charts.BaseInstrumentAdapter
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractListItemBinding
import app.ui.binding.ListItemBinding
import app.ui.binding.ListItemBindingBase
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.FactType
import de.oblefen.net.ui.tabs.TabsContainer
import app.base.RealtimeBaseFragment
import app.instruments.ui.HeaderViewHolder
import app.instruments.ui.InstrumentBannerViewHolder
import app.instruments.ui.TabsViewHolder

/**
 * tabsPosition is not called here; it is handed through ThunkAction to become the shared
 * TabsViewHolder's callback.
 */
class InstrumentTabsAdapter(
    bottomSheet: FragmentActivity,
    listener: RealtimeBaseFragment<*, *>,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView,
    tabsPosition : () -> Unit
) :
    BaseInstrumentAdapter(bottomSheet, listener, lifecycleOwner, recyclerView, true) {

    /**
     * These ids are what the getter methods below report to the base adapter; they are instance
     * properties, so each adapter has its own copies.
     */
    val TYPE_TABS = 2
    val TYPE_CHART = 3
    val TYPE_HEADER = 4
    val TYPE_UNITS = 5
    val TYPE_LAST_ASSET_VALUE = 6
    val TYPE_INSTRUMENT_HEADER = 7

    val TYPE_COMMON = 8
    val TYPE_FACTS = 9

    val TYPE_DEFAULT = 10

    /**
     * Built on first read by ThunkAction kind 0, which inflates the tabs layout against
     * recyclerView. Lazy's default synchronized mode runs that only once, and the value is typed
     * Any?, so every user casts it to TabsViewHolder.
     */
    val tabsHolder : Lazy<Any?> =
        lazy(ThunkAction(this, recyclerView, tabsPosition, 0))

    /**
     * Reading this creates the tabs holder if it does not exist yet; either cast throws
     * ClassCastException if the holder or its container view has another type.
     */
    fun tabsClickedChannel() =
        ((tabsHolder.value as TabsViewHolder).binding.tabsContainer as TabsContainer).tabsClickedActionChannel

    //HOLDER
    override fun getChartViewType() = TYPE_CHART
    fun getLastAssetValueViewType() = TYPE_LAST_ASSET_VALUE
    fun getUnitsViewType() = TYPE_UNITS
    fun getTabsViewType() = TYPE_TABS
    fun getDefaultViewType() = TYPE_DEFAULT
    fun getFactsViewType() = TYPE_FACTS
    override fun getInstrumentHeaderViewType() = TYPE_INSTRUMENT_HEADER
    // This list has no low/high rows.
    override fun getCurrentDataLowHighViewType() = -1
    /**
     * Because an existing Chart is mutated rather than replaced, repeated calls keep one chart
     * item; a second Chart is added only if the lookup finds none.
     */
    override fun updateChart(instrument: Instrument) {
        items.filterIsInstance<CommonViewType.Chart>()
            .firstOrNull()?.let {
                it.instrument = instrument
            } ?: run {
            addItem(
                CommonViewType.Chart(
                    TYPE_CHART, instrument
                )
            )
        }
    }
    /**
     * Same pattern as updateChart: the first InstrumentHeader is updated in place, otherwise one
     * is added with TYPE_INSTRUMENT_HEADER.
     */
    override fun updateInstrumentHeader(instrument: Instrument) {
        items.filterIsInstance<CommonViewType.InstrumentHeader>()
            .firstOrNull()?.let {
                it.instrument = instrument
            } ?: run {
            addItem(
                CommonViewType.InstrumentHeader(
                    TYPE_INSTRUMENT_HEADER, instrument
                )
            )
        }
    }

    /**
     * After the base step, lets RecyclerView recycle the shared tabs holder again; calling this
     * also creates that holder if it was never read.
     */
    override fun recycleChartHolder() {
        super.recycleChartHolder()
        (tabsHolder.value as TabsViewHolder).setIsRecyclable(true)
    }

    /**
     * Each branch looks up its data with first, which throws NoSuchElementException when the list
     * holds no item of that exact class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TabsViewHolder -> {
                // Matching is by exact javaClass, so an item of a subclass would not match. The
                // shared tabsHolder is bound rather than the holder argument; both are the same
                // object when it came from view type 104.
                val tabs = items.first {
                    it.javaClass == CommonViewType.Tabs::class.java
                } as CommonViewType.Tabs
                (tabsHolder.value as TabsViewHolder).bindTabs(tabs)
            }

            is HeaderViewHolder -> {
                val header = items.first {
                    it.javaClass == CommonViewType.Header::class.java
                } as CommonViewType.Header
                holder.bindHeader(header)
            }

            is InstrumentBannerViewHolder -> {
                val lastAssetValue = items.first {
                    it.javaClass == CommonViewType.LastAssetValue::class.java
                } as CommonViewType.LastAssetValue
                holder.bindLastAssetValue(lastAssetValue)
            }

            is UnitsViewHolder -> {
                val units = items.first { it.javaClass == CommonViewType.Units::class.java } as CommonViewType.Units
                // getPositionInList maps the adapter position to an index into units.facts.
                val i = getPositionInList(units, position)
                // facts[i] throws IndexOutOfBoundsException if the mapped index falls outside the
                // list.
                val fact = units.facts[i]
                // View type 0 marks a section header row
                if (fact.viewType == 0) {
                    // A header row shows only the checkbox with its description, with its trailing
                    // icon and the value group hidden.
                    holder.binding.checkBox.root.visibility = View.VISIBLE
                    holder.binding.checkBox.trailingIcon.visibility = View.GONE
                    holder.binding.group.visibility = View.GONE
                    holder.binding.checkBox.setDescription(fact.headerName)
                } else {
                    holder.binding.checkBox.root.visibility = View.GONE
                    holder.binding.group.visibility = View.VISIBLE
                    // Cleared first so a reused holder never keeps the text of an earlier row when
                    // factValue is null or its type is not CURRENT.
                    holder.binding.setStatus("")
                    holder.binding.setHint("")
                    fact.factValue?.let { factValue ->
                        if (factValue.type == FactType.CURRENT.ordinal) {
                            // Example: key "Weight", unit "kg", current 12.5 and symbol "EUR" give
                            // status "Weight kg" and a hint of the formatted 12.5 followed by "
                            // EUR/kg". A null current is formatted as 0.0.
                            holder.binding.setStatus(
                                "${factValue.key} ${factValue.unit}")
                            holder.binding.setHint(holder.numberFormatterLazy.value.formatWithPreference(
                                factValue.current?.toDouble() ?: 0.0
                            ) + " ${factValue.symbol}/${factValue.unit}")
                        }
                    }
                }

                // Applies the pending binding changes at once, so the row is laid out with this
                // position's content and not with what was there before.
                holder.binding.executePendingBindings()
            }

            else -> {
                // Any other holder, such as the chart or instrument header, is bound by the base
                // adapter.
                super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Matches on literal view type ids. 104 hands back the one shared tabs holder instead of
     * inflating a new one.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inside run, this is the LayoutInflater, which is passed to each inflate call; the
        // returns inside the branches leave onCreateViewHolder directly.
        return inflater.run {
            when (viewType) {
                104 -> tabsHolder.value as TabsViewHolder


                // Unit rows get a fresh holder every time, unlike the shared tabs holder.
                0 -> {
                    val binding = AbstractListItemBinding.inflate(this, parent)
                    return UnitsViewHolder(binding)
                }

                500 -> {
                    val binding = ListItemBindingBase.inflate(this, parent)
                    return HeaderViewHolder(binding)
                }

                118 -> {
                    val binding = ListItemBinding.inflate(this, parent)
                    return InstrumentBannerViewHolder(binding)
                }

                else -> {
                    return super.onCreateViewHolder(parent, viewType)
                }
            }
        }
    }
}
