/*
 * Fills a section header row of the depot list. It compares the integer type with each DepotType's
 * type value and picks a title. For app or web depots and watchlists it also picks a description
 * from string resources.
 */
package de.oblefen.net.finapi

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextPairBindingBase
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotType

class DepotOverviewHeaderViewHolder(private val binding: TextPairBindingBase) : RecyclerView.ViewHolder(binding.root) {
    fun bind(type: Int) {
        val resources = binding.root.resources
        // This resets visibility first because a recycled holder may have hidden the view for an
        // external or internal section, and then the next description would stay invisible.
        binding.leftView.visibility = View.VISIBLE
        // A type that matches no branch changes no text, so a recycled holder keeps the strings it
        // showed before.
        if (type == DepotType.WEB_DEPOT.type) {
            binding.setRightText(resources.getString(R.string.api_depot_title))
            binding.setLeftText(resources.getString(R.string.api_depot_overview_description))
        } else if (type == DepotType.WEB_WATCHLIST.type) {
            binding.setRightText(resources.getString(R.string.api_watchlist_title))
            binding.setLeftText(resources.getString(R.string.api_watchlist_description))
        } else if (type == DepotType.APP_DEPOT.type) {
            binding.setRightText(resources.getString(R.string.app_depot_title))
            binding.setLeftText(resources.getString(R.string.app_depot_description))
        } else if (type == DepotType.APP_WATCHLIST.type) {
            binding.setRightText(resources.getString(R.string.app_watchlist_title))
            binding.setLeftText(resources.getString(R.string.app_watchlist_description))
        } else if (type == DepotType.DEPOT_EXTERN.type) {
            // External and internal sections show only a title, and that title is a fixed German
            // string rather than a resource.
            binding.leftView.visibility = View.GONE
            binding.setRightText("Verknüpfte Wertpapierdepots")
        } else if (type == DepotType.DEPOT_INTERN.type) {
            binding.leftView.visibility = View.GONE
            binding.setRightText("Intern verknüpfte Depots")
        }
        // Applies the pending binding changes now, so the row's text is set before it is laid out
        // rather than on a later frame.
        binding.executePendingBindings()
    }
}
