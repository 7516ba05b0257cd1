/*
 * Extends the instrument adapter with two extra rows, an arbitrage fact row and a last-asset-value
 * banner. onCreateViewHolder maps view types 0 and 118 to those holders, and onBindViewHolder
 * dispatches by holder class. Those holders take their data from the first matching item in items
 * rather than from the bound position. Every other view type and holder falls through to the base
 * adapter, which reads the chart, header and low/high codes from the overrides.
 */
package adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.ArbitrageFactViewHolder
import app.charts.BaseInstrumentAdapter
import app.instruments.ui.InstrumentBannerViewHolder
import app.ui.binding.ListItemBinding
import zentera.ViewTypeSource
import de.oblefen.net.data.model.CommonViewType

class ViewTypeAdapter(
    fragment: FragmentActivity,
    viewTypeSource: ViewTypeSource,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView,
) : BaseInstrumentAdapter(fragment, viewTypeSource, lifecycleOwner, recyclerView, true) {

    /**
     * Integer view-type codes; chartType, emptyType and assetType are what the base-class hooks
     * below report.
     */
    val calrolinType = 3
    val lastAssetValueType = 4
    val assetType = 5
    val newsType = 6
    val ratesType = 7
    val chartType = 8
    val emptyType = -1
    val footerType = 9
    val loadingType = 10

    // The base adapter's rows: the chart, no low/high row, and the asset facts as current data.
    override fun getChartViewType() = chartType
    override fun getCurrentDataLowHighViewType() = emptyType
    override fun getInstrumentHeaderViewType() = assetType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArbitrageFactViewHolder -> {
                // first throws NoSuchElementException if items has no Calrolin entry. The
                // exact-class match also skips subclasses.
                val calrolin = items.first { it.javaClass == CommonViewType.Calrolin::class.java } as CommonViewType.Calrolin
                // Binds the first Calrolin entry together with the index that getPositionInList
                // derives from it and the adapter position.
                holder.bind(
                    items.first { it.javaClass == CommonViewType.Calrolin::class.java } as CommonViewType.Calrolin,
                    getPositionInList(calrolin, position)
                )
            }

            is InstrumentBannerViewHolder -> {
                // Position is ignored, so every banner holder shows the same first LastAssetValue
                // item; first throws NoSuchElementException if items has none.
                holder.bindLastAssetValue(items.first { it.javaClass == CommonViewType.LastAssetValue::class.java } as CommonViewType.LastAssetValue)
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    // View type 0 is the arbitrage row, 118 the last asset value row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Both custom rows inflate the same ListItemBinding layout; only the holder class
            // differs, and this one gets null as its second argument.
            0 -> ListItemBinding.inflate(inflater, parent).let {
                ArbitrageFactViewHolder(it, null)
            }

            // Reuses the ListItemBinding layout for the banner; any other code goes to the base
            // adapter.
            118 -> ListItemBinding.inflate(inflater, parent).let {
                InstrumentBannerViewHolder(it)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
}
