/*
 * Sets up a BaseInstrumentAdapter for a low/high screen by fixing its section view types and
 * adding a LowHighFactViewHolder for view type 0. Binding looks up the first LowHighWithHeader in
 * items and gives it to the holder along with the row's position from getPositionInList. All other
 * holders and view types go to the base adapter.
 */
package ui.lowhigh

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.BaseInstrumentAdapter
import app.ui.binding.MenuBaseBinding
import calrolin.ExchangeRateCalrolinFragment
import bond.overview.adapter.LowHighFactViewHolder
import de.oblefen.net.data.model.CommonViewType

class LowHighHeaderAdapter(
    fragmentManager: FragmentActivity,
    fragment: ExchangeRateCalrolinFragment,
    lifecycle: Lifecycle,
    recyclerView: RecyclerView
) : BaseInstrumentAdapter(fragmentManager, fragment, lifecycle, recyclerView, true) {

    private val firstViewType = 3

    private val seconViewType = 4

    private val thirdViewType = 5

    /**
     * Type 6 is only exposed through getFourthViewType; unlike types 3 to 5, it overrides no base
     * section.
     */
    private val fourthViewType = 6

    /**
     * -1 lies outside every type this adapter defines.
     */
    private val noViewType = -1

    fun getFirstViewType(): Int {
        return firstViewType
    }

    fun getThirdViewType(): Int {
        return thirdViewType
    }

    fun getSecondViewType(): Int {
        return seconViewType
    }

    fun getFourthViewType(): Int {
        return fourthViewType
    }

    // The base adapter's sections, in the order of Arbitrage: header 3, chart 4, low/high 5.
    override fun getInstrumentHeaderViewType() = firstViewType
    override fun getChartViewType() = seconViewType
    override fun getCurrentDataLowHighViewType() = thirdViewType

    fun getNoViewType(): Int {
        return noViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LowHighFactViewHolder) {
            // items.first throws NoSuchElementException if no LowHighWithHeader is present, so
            // this holder needs one in items. The match uses the exact class, not subtypes.
            val header =
                items.first { item -> item.javaClass == CommonViewType.LowHighWithHeader::class.java } as CommonViewType.LowHighWithHeader
            holder.bindFact(
                items.first { item -> item.javaClass == CommonViewType.LowHighWithHeader::class.java } as CommonViewType.LowHighWithHeader,
                getPositionInList(header, position)
            )
        } else super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 is handled here before the base adapter and creates the holder that
        // onBindViewHolder fills with the low/high fact.
        if (viewType == 0) {
            val binding = MenuBaseBinding.inflate(inflater, parent, false)

            return LowHighFactViewHolder(binding)
        }
        return super.onCreateViewHolder(parent, viewType)
    }
}
