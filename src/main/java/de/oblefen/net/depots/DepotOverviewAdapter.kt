/*
 * Feeds the depot overview list from a shared list of DepotOverviewWrapper rows, each of which
 * names its own view type. Type 0 inflates a header whose two texts depend on the row's depot
 * type, and every other type inflates a badge row that shows a depot's name and carries click and
 * long-click handlers. The fragment and its observer fill and clear the items under a lock on this
 * adapter, then refresh the list.
 */
package de.oblefen.net.depots

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import app.ui.binding.BadgeBinding
import app.ui.binding.TextPairBindingBase
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.wrapper.DepotOverviewWrapper
import org.koin.core.component.KoinComponent
import app.depot.DepotLongClickListener

class DepotOverviewAdapter(val recyclerView: RecyclerView, val fragment: DepotOverviewFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Shared with the fragment and DepotOverviewObserver, which change it only inside
     * synchronized(adapter) blocks.
     */
    val items: ArrayList<DepotOverviewWrapper> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each wrapper picks its own layout; onCreateViewHolder treats 0 as a header and any other
        // value as a badge row.
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DepotItemViewHolder2) {
            // Header rows must carry a depotType, or the !! throws.
            val depotType = items[position].depotType!!
            holder.binding.run {
                val resources = root.resources
                // The Int is compared against each DepotType's type; a value that matches none
                // leaves the texts as they were.
                if (depotType == DepotType.WEB_DEPOT.type) {
                    rightText = resources.getString(R.string.title_watchlist_entries)
                    leftText = resources.getString(R.string.title_my_depot_securities)
                } else if (depotType == DepotType.WEB_WATCHLIST.type) {
                    rightText = resources.getString(R.string.title_watchlist_entries_web)
                    leftText = resources.getString(R.string.title_my_rates)
                } else if (depotType == DepotType.APP_DEPOT.type) {
                    rightText = resources.getString(R.string.btn_open_my_app_depot_security)
                    leftText = resources.getString(R.string.btn_open_my_depot)
                } else if (depotType == DepotType.APP_WATCHLIST.type) {
                    rightText = resources.getString(R.string.btn_open_my_rates)
                    leftText = resources.getString(R.string.title_watchlist)
                }
                // Applies the new texts at once instead of on the next frame.
                executePendingBindings()
            }
        } else if (holder is DepotSearchViewHolder) {
            val wrapper = items[position]
            val depot = wrapper.depot
            val name = depot?.name
            holder.binding.run {
                setTitle(name)
                // The icon shows only for the wrapper marked as the start page.
                setIconVisibility(if (wrapper.isStartPage) View.VISIBLE else View.GONE)
                // Listeners are made anew on each bind, so they hold this row's wrapper and
                // holder.
                root.setOnClickListener(ClickHandler(23, wrapper, holder))
                root.setOnLongClickListener(DepotLongClickListener(5, wrapper, holder))
                executePendingBindings()
            }
        } else {
            bindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<TextPairBindingBase>(
                LayoutInflater.from(viewGroup.context),
                R.layout.layout_depot_overview_header,
                viewGroup,
                false
            )
            DepotItemViewHolder2(binding)
        } else {
            val dataBinding = BadgeBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            DepotSearchViewHolder(dataBinding, fragment)
        }
    }
}
