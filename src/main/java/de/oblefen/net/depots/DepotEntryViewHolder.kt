/*
 * Binds one depot entry to a shimmer row layout. It shows the name and ISIN, an icon from a URL or
 * a local drawable, and an error message if there is one. For app, web and external depots it also
 * shows formatted value, percentage, today's value and today's percentage. Every bind clears all
 * four value fields and sets new click and long-click handlers for the current entry. This matters
 * because a recycled holder must not keep text or handlers from an earlier entry.
 */
package de.oblefen.net.depots

import app.actions.NumberFormatter
import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import app.ui.binding.ShimmerBinding
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.finapi.DepotManager
import app.depot.DepotLongClickListener
import app.solremex.NumberFormatUtils
import image.ImageBinder
import imagerequest.RequestManagers
import views.ViewExtensions

class DepotEntryViewHolder(
    val binding: ShimmerBinding,
    private val textFormatUtil: NumberFormatter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until set from outside; bind never assigns it.
     */
    var listener: DepotEntryListener? = null

    fun bind(depotEntry: DepotManager.DepotEntry, visible: Boolean) {

        // Stores the bound entry on the item view itself, so code holding only the view can reach
        // it.
        itemView.tag = depotEntry

        binding.subtitleText.text = depotEntry.name
        val isin = depotEntry.isin
        val nameText = binding.nameText
        // The ISIN is only the default; it is overwritten below by a non-empty error message, and
        // later by the placeholder for an empty depot.
        nameText.text = isin
        val depotIcon = binding.depotIcon
        // Runs before either icon branch, so whatever request the recycled icon view still holds
        // is disposed before a new URL or drawable is set.
        RequestManagers.of(depotIcon).dispose()

        if (!depotEntry.iconUrl.isNullOrEmpty()) {
            // The let repeats the null check because a property read is not smart-cast after the
            // isNullOrEmpty test.
            depotEntry.iconUrl?.let {
                ImageBinder.loadUrl(depotIcon, it)
            }
        } else {
            // Only the entry whose id matches depotEntryZero gets ic_logo; every other entry
            // without a URL gets boersenelement_logo.
            val id = if (depotEntry.id == DepotManager.depotEntryZero.id)
                R.drawable.ic_logo
            else
                R.drawable.boersenelement_logo
            try {
                depotIcon.setImageResource(id)
            } catch (exception: Resources.NotFoundException) {
                // If the chosen drawable cannot be resolved, it falls back to the general logo
                // instead of letting the bind crash.
                depotIcon.setImageResource(R.drawable.boersenelement_logo)
            }
        }

        if (depotEntry.errMsg.isNotEmpty()) {
            nameText.text = depotEntry.errMsg
        }

        // Start the shimmer animation while loading, otherwise stop and hide it
        val shimmerLayout = binding.shimmerLayout
        if (depotEntry.isLoading) {
            // Starts only when not already running, so repeated binds do not restart it.
            shimmerLayout.showShimmer(true)
            shimmerLayout.startShimmer()
        } else if (shimmerLayout.isShimmerVisible) {
            // Stops the animation and hides the shimmer, so later non-loading binds skip this.
            shimmerLayout.hideShimmer()
        }

        val ratingText = binding.ratingText
        // All four value fields are cleared on every bind, so non-depot types and empty depots
        // never show values from a previous entry.
        ratingText.text = ""

        val dateText = binding.dateText
        dateText.text = ""

        val locationText = binding.locationText
        locationText.text = ""

        val countText = binding.countText
        countText.text = ""

        // The visible flag affects only the rating and location fields; date and count keep their
        // layout visibility.
        ViewExtensions.setVisible(ratingText, visible)
        ViewExtensions.setVisible(locationText, visible)

        if (depotEntry.depotType == DepotType.APP_DEPOT ||
            depotEntry.depotType == DepotType.WEB_DEPOT ||
            depotEntry.depotType == DepotType.DEPOT_EXTERN
        ) {
            // Only an entry known to be empty (a bank without depots) shows the placeholder; the
            // securities page's bank depots come with a null isEmpty (DepotOverviewAdapter2).
            if (depotEntry.isEmpty == true) {
                nameText.text = "keine Depots vorhanden"
            } else {
                // A null value is formatted as 0.0. The currency suffix is added only when
                // currency is non-null; otherwise the number stands alone.
                val num = textFormatUtil.formatWithPreference(depotEntry.lastValue ?: 0.0)
                ratingText.text =
                    "$num${depotEntry.currency?.let { NumberFormatUtils.replaceEuroSign(it) } ?: ""}"

                val percentNum = textFormatUtil.formatWithPreference(
                    depotEntry.lastValuePercent ?: 0.0,
                    true
                )
                dateText.text = "${percentNum}%"
                ViewExtensions.applyValueColor(dateText)

                val lastTodayValueNum = textFormatUtil.formatWithPreference(depotEntry.lastTodayValue ?: 0.0)
                locationText.text =
                    "$lastTodayValueNum${depotEntry.currency?.let { NumberFormatUtils.replaceEuroSign(it) } ?: ""}"
                ViewExtensions.applyValueColor(locationText)

                val lastTodayPercentValueNum = textFormatUtil.formatWithPreference(
                    depotEntry.lastTodayPercentValue ?: 0.0,
                    true
                )
                countText.text = "${lastTodayPercentValueNum}%"
                ViewExtensions.applyValueColor(countText)
            }
        }
        binding.root.run {
            // New handlers are created on each bind, so a click always carries the entry currently
            // shown rather than one bound earlier.
            setOnClickListener(
                ClickHandler(19, this@DepotEntryViewHolder, depotEntry)
            )
            setOnLongClickListener(
                DepotLongClickListener(4, this@DepotEntryViewHolder, depotEntry)
            )
        }
        binding.g()
    }

    companion object {
        const val defaultViewType = 0
    }
}
