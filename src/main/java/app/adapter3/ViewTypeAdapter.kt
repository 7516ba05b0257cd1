package app.adapter3

import android.view.ViewGroup
import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.charts.BaseInstrumentAdapter
import app.instruments.ui.HeaderViewHolder
import app.instruments.ui.InstrumentBannerViewHolder
import app.ui.binding.ListItemBinding
import app.ui.binding.ListItemBindingBase
import app.viewmodel.ExchangeRateCalrolinFragment
import de.oblefen.net.data.model.CommonViewType

/**
 * Supplies this screen's fixed view type ids to the base adapter through the get…ViewType
 * overrides below.
 */
class ViewTypeAdapter(
    fragment: N_2,
    uiConnector: ExchangeRateCalrolinFragment,
    lifecycle: x_2,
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

    override fun  getSectionViewType(): Int {
        return viewTypeSection
    }

    override fun  getDividerViewType(): Int {
        return viewTypeDivider
    }

    override fun  getActionViewType(): Int {
        return viewTypeAction
    }

    override fun  getLastAssetViewType(): Int {
        return viewTypeLastAssetValue
    }

    override fun getItemViewType(): Int {
        return viewTypeItem
    }

    override fun getErrorViewType(): Int {
        return viewTypeError
    }

    override fun getNoneViewType(): Int {
        return viewTypeNone
    }

    override fun getEmptyViewType(): Int {
        return viewTypeEmpty
    }

    override fun getGroupViewType(): Int {
        return viewTypeGroup
    }

    override fun getHeaderViewType(): Int {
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
                ListItemBinding.inflate(inflater, parent)
            )
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
