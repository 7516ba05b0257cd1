/*
 * Holds the rows for the depot search list, which are header and item wrappers mixed in one list.
 * Batches are added or cleared from outside. getItemViewType passes each wrapper's viewType on,
 * and onCreateViewHolder uses it to pick the header or the item layout. Item clicks are sent on to
 * the owning DepotSearchFragment.
 */
package de.oblefen.net.finapi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.solremex.DescriptorUtils
import app.ui.binding.BadgeBinding
import app.ui.binding.TextPairBindingBase
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.wrapper.DepotOverviewWrapper
import de.oblefen.net.finapi.DepotManager.DepotEntry

class DepotSearchAdapter(
  private val depotSearchFragment: DepotSearchFragment,
  private val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * This list backs every method; adding and clearing are synchronized on the adapter, but the
   * read overrides are not.
   */
  private val depots = ArrayList<DepotOverviewWrapper>()

  // App depots and watchlists are put in front, all others are appended
  @Synchronized
  fun addDepotOverview(depots: List<DepotOverviewWrapper>) {
    if (depots.isNotEmpty()) {
      // The first wrapper's depotType decides where the whole batch goes. For example, a batch
      // that starts with an APP_WATCHLIST header goes in at index 0, ahead of any web rows already
      // there.
      when (depots.first().depotType) {
        DepotType.APP_DEPOT.type, DepotType.APP_WATCHLIST.type -> this.depots.addAll(0, depots)
        else -> this.depots.addAll(depots)
      }
      // The list scrolls back to the top only after a non-empty batch; an empty list is ignored
      // entirely.
      DescriptorUtils.scrollTo(recyclerView, 0, 3)
    }
  }

  @Synchronized
  fun clearDepotOverview() {
    depots.clear()
    DescriptorUtils.scrollTo(recyclerView, 0, 3)
  }

  override fun getItemCount(): Int = depots.size

  /**
   * onCreateViewHolder compares this value with 0 to choose the layout.
   */
  override fun getItemViewType(position: Int): Int = depots[position].viewType

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is DepotOverviewHeaderViewHolder -> holder.bind(depots[position].depotType!!)
      is DepotOverviewItemViewHolder -> holder.bind(depots[position])
      else -> bindViewHolder(holder, position)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // View type 0 inflates the header layout, and every other value inflates a badge item row.
    if (viewType == 0) {
      val binding = DataBindingUtil.inflate<TextPairBindingBase>(
        LayoutInflater.from(parent.context), R.layout.layout_depot_overview_header, parent, false)
      return DepotOverviewHeaderViewHolder(binding)
    }
    val binding = BadgeBinding.inflate(
      LayoutInflater.from(parent.context), parent, false)
    // Each item holder gets its own listener, which forwards the built DepotEntry to the
    // fragment's onDepotItemClicked.
    return DepotOverviewItemViewHolder(binding, object : DepotItemClickListener {
      override fun onDepotItemClick(depotEntry: DepotEntry) {
        depotSearchFragment.onDepotItemClicked(depotEntry)
      }
    })
  }
}
