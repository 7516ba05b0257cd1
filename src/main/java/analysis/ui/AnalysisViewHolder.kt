/*
 * Binds one analysis row: the name, the analyst, a formatted date and a rating drawable, plus an
 * ad slot handled through AdHelper. bindItem runs on every bind, and the first row also shows the
 * section header. The two AdContainerListener callbacks attach ad views to different child views.
 * The click handler is replaced on each bind.
 */
package analysis.ui

import ads.AdContainerListener
import ads.AdViewParams
import adsupport.AdHelper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.DateFormatter
import app.actions.ResourceReader
import app.ui.binding.ProfileBaseBinding
import de.oblefen.net.R
import de.oblefen.net.data.model.JsonAnalysis
import java.util.Date
import org.koin.core.component.KoinComponent

class AnalysisViewHolder(
    val binding: ProfileBaseBinding,
    val adCallback: (JsonAnalysis) -> Unit
) : RecyclerView.ViewHolder(
    binding.root
), KoinComponent, AdContainerListener {

    /**
     * Both helpers are looked up from Koin on first access; the synchronized lazy resolves each
     * only once even if threads race.
     */
    private val dateFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<DateFormatter>() }
    private val resources by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ResourceReader>() }

    /**
     * These initializers run during construction, so creating a holder already resolves
     * ResourceReader; the localized strings are compared with analysis.ratingInternal in bindItem.
     */
    val ratingPositive = resources.loadString(R.string.viewtype_instrument_analyst_tendency_long)
    val ratingNeutral = resources.loadString(R.string.viewtype_instrument_analyst_tendency_wait)
    val ratingNegative = resources.loadString(R.string.viewtype_instrument_analyst_tendency_sort)

    fun bindItem(analysis: JsonAnalysis, position: Int, adViewParams: AdViewParams?) {
        // Ad binding runs first on every bind, and a null adViewParams is handed to AdHelper as
        // is.
        AdHelper.bindAd(this, binding.subtextRow, binding.sectionContainer, adViewParams)
        // Only the first analysis of the list shows the section header
        if (position == 0) {
            binding.sectionHeader.visibility = View.VISIBLE
            binding.listItem.actionButton.visibility = View.GONE
            binding.listItem.setDescription(resources.loadString(2131951680))
        } else {
            binding.sectionHeader.visibility = View.GONE
        }
        binding.detailGroup.visibility = View.VISIBLE
        binding.setLabel(analysis.name)
        binding.setValue(analysis.analyst)
        binding.setBadgeText(dateFormatter.formatDate(Date(analysis.date)))
        // Drawable matching the analyst's rating
        val ratingIcon = when (analysis.ratingInternal) {
            // when compares with equals, so the raw rating must match the localized text exactly;
            // if two of the strings were equal, the first branch would win.
            ratingPositive -> 2131231301
            ratingNeutral -> 2131231394
            ratingNegative -> 2131231346
            else -> null
        }
        // An unmatched rating clears the icon so a recycled row shows none.
        binding.setBadgeCount(ratingIcon ?: 0)
        // Set again on each bind, so a recycled holder opens the analysis it now shows and not an
        // earlier one.
        binding.root.setOnClickListener { adCallback(analysis) }
        // Applies the pending binding values now rather than on the next frame, so the row never
        // draws with the previous item's data.
        binding.executePendingBindings()
    }

    /**
     * Each container callback gives AdHelper a different child view: seededText here, subtextRow
     * in the next method.
     */
    override fun attachContainer() {
        AdHelper.attachContainer(this, binding.seededText)
    }

    override fun attachAdContainer() {
        AdHelper.attachAdContainer(this, binding.subtextRow)
    }
}
