package app.adapter3

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.BaseInstrumentAdapter
import app.instruments.ui.HeaderViewHolder
import app.instruments.ui.InstrumentBannerViewHolder
import app.ui.binding.ListItemBinding
import app.ui.binding.ListItemBindingBase
import app.viewmodel.ExchangeRateCalrolinFragment
import de.oblefen.net.data.model.CommonViewType

/**
 * This screen's fixed view type ids. The base adapter reads the row types it declares (chart,
 * low/high, instrument header) through the overrides below; the other get…ViewType getters hand
 * out this screen's own ids.
 */
class ViewTypeAdapter(
    fragment: FragmentActivity,
    uiConnector: ExchangeRateCalrolinFragment,
    lifecycle: Lifecycle,
    recyclerView: RecyclerView,
) : BaseInstrumentAdapter(fragment, uiConnector, lifecycle, recyclerView, true) {

    /**
     * Keep these ids distinct from each other, because RecyclerView pools and reuses holders by
     * view type. -1 (none) is the only negative id.
     */
    val viewTypeHeader: Int = 1
    val viewTypeLastAssetValue: Int = 2
    val viewTypeNone: Int = -1
    val viewTypeItem: Int = 3
    val viewTypeGroup: Int = 4
    val viewTypeSection: Int = 5
    val viewTypeFooter: Int = 6
    val viewTypeExtra: Int = 7
    val viewTypeAction: Int = 8
    val viewTypeDivider: Int = 9
    val viewTypeEmpty: Int = 10
    val viewTypeError: Int = 11

    // The base adapter's row types: this screen has no chart and no low/high rows; its header is
    // the instrument header.
    override fun getChartViewType(): Int = viewTypeNone

    override fun getCurrentDataLowHighViewType(): Int = viewTypeNone

    override fun getInstrumentHeaderViewType(): Int = viewTypeHeader

    fun getSectionViewType(): Int {
        return viewTypeSection
    }

    fun getDividerViewType(): Int {
        return viewTypeDivider
    }

    fun getActionViewType(): Int {
        return viewTypeAction
    }

    fun getLastAssetViewType(): Int {
        return viewTypeLastAssetValue
    }

    fun getItemViewType(): Int {
        return viewTypeItem
    }

    fun getErrorViewType(): Int {
        return viewTypeError
    }

    fun getNoneViewType(): Int {
        return viewTypeNone
    }

    fun getEmptyViewType(): Int {
        return viewTypeEmpty
    }

    fun getGroupViewType(): Int {
        return viewTypeGroup
    }

    fun getHeaderViewType(): Int {
        return viewTypeHeader
    }

    override fun  onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is HeaderViewHolder -> {
                // The header is found by exact class, not by position, so the first Header in the
                // items is bound whatever the position is. A subclass does not match, and first
                // throws NoSuchElementException if no Header is present.
                val header = getItems().first { it.javaClass == CommonViewType.Header::class.java } as CommonViewType.Header
                holder.bindHeader(header)
            }
            is InstrumentBannerViewHolder -> {
                // Same lookup as the header: the first exact LastAssetValue is bound, and first
                // throws if the items contain none.
                val header = getItems().first { it.javaClass == CommonViewType.LastAssetValue::class.java } as CommonViewType.LastAssetValue
                holder.bindLastAssetValue(header)
            }
            else -> {
                // All other holders are bound by the base adapter, which uses the position.
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header and last-asset-value rows are built here, all other rows by the base adapter
        return when (viewType) {
            500 -> HeaderViewHolder(
                ListItemBindingBase.inflate(inflater, parent)
            )
            118 -> InstrumentBannerViewHolder(
                ListItemBinding.inflate(inflater, parent)!!
            )
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /** Shows the fact categories with their [titles], replacing any shown before. */
    @Suppress("UNCHECKED_CAST")
    fun bindCategories(facts: List<*>, titles: List<String>) =
        updateCurrentDataLowHigh(facts as List<de.oblefen.net.data.model.wrapper.FactWrapper>, titles)
}
