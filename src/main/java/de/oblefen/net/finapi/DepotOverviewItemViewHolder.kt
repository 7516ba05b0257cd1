/*
 * Binds one depot row of the overview list, showing its name and a start-page icon, and turns a
 * click into a DepotEntry that goes to the listener. The UserManager is fetched from Koin through
 * DepotOverviewItemViewHolderInject. It is needed only to fill in the user id when a click builds
 * an entry.
 */
package de.oblefen.net.finapi

import android.view.View
import app.click.ClickHandler
import androidx.recyclerview.widget.RecyclerView
import app.account.UserManager
import app.ui.binding.BadgeBinding
import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.wrapper.DepotOverviewWrapper
import de.oblefen.net.finapi.DepotManager.DepotEntry
import org.koin.core.component.KoinComponent

class DepotOverviewItemViewHolder(
  private val binding: BadgeBinding,
  private val listener: DepotItemClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
  /**
   * This is resolved on first use and under a lock. Only handleItemClick reaches it, through
   * getUserId, for rows that are not internal.
   */
  private val userManager: UserManager by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
    DepotOverviewItemViewHolderInject(this, null, null)
  )

  fun bind(depot: DepotOverviewWrapper) = with(binding) {
    setTitle(depot.depot?.name)
    setIconVisibility(if (depot.isStartPage) View.VISIBLE else View.GONE)
    root.setOnClickListener(ClickHandler(27, depot, this@DepotOverviewItemViewHolder))
    executePendingBindings()
  }

  /**
   * Web types give the web user's id and app types give the app user's id. Any other type, such as
   * an external depot, gives -2.
   */
  private fun getUserId(depot: Depot): Int = when (DepotType.getBy(depot.type)) {
    DepotType.WEB_DEPOT, DepotType.WEB_WATCHLIST -> userManager.getWebUser().userId
    DepotType.APP_DEPOT, DepotType.APP_WATCHLIST -> userManager.getAppUser().userId
    else -> -2
  }

  companion object {
    /** The row's click: opens the wrapper's depot as a depot entry. */
    @JvmStatic
    fun handleItemClick(depot: DepotOverviewWrapper, holder: DepotOverviewItemViewHolder, view: View?) {
      // If the wrapper's depot is null, the click does nothing.
      depot.depot?.let { selectedDepot: Depot ->
        // Internal depots only resolve to the zero entry
        val depotEntry = if (selectedDepot.type == DepotType.DEPOT_INTERN.type) {
          // Internal rows are expected to carry depotEntryZero's id; with any other id the value
          // is null and the non-null assertion below throws.
          if (selectedDepot.id == DepotManager.depotEntryZero.id) DepotManager.depotEntryZero else null
        } else {
          // Every other type builds a new entry; for example, an external depot gets userId -2
          // from getUserId.
          DepotEntry(
            id = selectedDepot.id,
            userId = holder.getUserId(selectedDepot),
            depotType = DepotType.getBy(selectedDepot.type),
            name = selectedDepot.name
          )
        }
        holder.listener.onDepotItemClick(depotEntry!!)
      }
    }
  }
}
