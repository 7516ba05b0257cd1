/*
 * Shows a list of analyses inside the overview list, alongside the parent's tab, list and footer
 * rows. The parent learns the view types through the three overrides. Rows created for view type
 * 50 become AnalysisViewHolder. Binding looks up the first TabAnalysesList item to get the
 * analysis, its ad slot and the load-more check. A click opens the detail screen through the
 * hosting activity.
 */
package analysis.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.MultiAdapter
import app.news.ui.OverviewAdapter
import app.ui.binding.ProfileBaseBinding
import androidx.databinding.DataBindingUtil
import de.oblefen.net.R
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.data.model.CommonViewType
import java.util.Date

class AnalysesAdapter(
    fm: FragmentActivity,
    lifecycle: Lifecycle,
    recyclerView: RecyclerView,
    private val multiAdapter: MultiAdapter
) :
    OverviewAdapter(fm, null, lifecycle, recyclerView, false) {

    /**
     * View type ids returned by the overrides below; the three values are distinct, so the parent
     * can tell tab, list and footer rows apart.
     */
    private val headerViewType2 = 1

    private val analysisViewType = 2

    private val adViewType = 3

    /** The view type of the analyses list, under the name the list update reads. */
    val tabAnalysesListViewType get() = analysisViewType

    /** Adds a list with its row count. */
    fun addListItem(item: CommonViewType, rowCount: Int) = addItem(item, rowCount)

    /** Opens the clicked analysis in the activity's analysis detail. */
    private fun openAnalysis(analysis: de.oblefen.net.data.model.JsonAnalysis) {
        (recyclerView.context as? NavigationBaseActivity)?.showAnalysisDetail(analysis)
    }

    override fun getInstrumentListViewType() = analysisViewType
    override fun getTabsViewType() = headerViewType2
    override fun getFooterViewType() = adViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AnalysisViewHolder) {
            // Matches the exact class, not subclasses; first throws NoSuchElementException if
            // items holds no such entry.
            val analysisTab =
                items.first { it::class.java == CommonViewType.ListViewType.TabAnalysesList::class.java } as CommonViewType.ListViewType.TabAnalysesList
            // Adapter positions are offset by where the analyses start: position 7 with
            // currentPosition 3 gives analysis index 4.
            val pos = position - analysisTab.currentPosition
            val item = analysisTab.analyses[pos]
            // getOrNull yields null ad params when the ad list is shorter than the analyses, so
            // rows past its end bind without an ad.
            holder.bindItem(
                item,
                pos,
                analysisTab.adViewParams?.getOrNull(pos)
            )
            // When the list allows loading at this row, the event carries that row's date;
            // Date(Long) reads it as milliseconds since the epoch.
            if (analysisTab.canLoadItems(pos, item.date)) {
                multiAdapter.sendTimedEvent(null, Date(item.date))
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view type 50 is inflated here; every other type falls through to the parent's
        // factory.
        return if (viewType == 50) {
            val binding = DataBindingUtil.inflate<ProfileBaseBinding>(
                inflater,
                R.layout.layout_analysis_item, parent, false
            )
            AnalysisViewHolder(binding) { analysis -> openAnalysis(analysis) }
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }


}
