/*
 * Binds the analysis detail row of a RecyclerView list and leaves every other view type to the
 * superclass. View type 0 is inflated through data binding into an AnalysisViewHolder. Binding
 * then takes the first Analysis item from getItems(), writes its analyst, text and current and
 * previous course targets into the layout, and routes the action button to the listener.
 */
package app.analysis

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import c0.o_2
import androidx.databinding.DataBindingUtil

import app.ui.binding.CourseTargetBinding

import de.oblefen.net.R
import de.oblefen.net.data.model.CommonViewType

import analysis.detail.AnalysisListener

import app.charts.HomeFragment

class AnalysisAdapter(
    activity: FragmentActivity,
    viewLifecycleOwner: Lifecycle,
    recyclerView: RecyclerView,
    @JvmField val listener: AnalysisListener
) : HomeFragment(activity, viewLifecycleOwner, recyclerView) {

    /**
     * Returned by getUnsetViewType, while itemTypeCount below is returned by getViewTypeCount.
     */
    @JvmField
    val noPosition = -1

    @JvmField
    val singleItem = 1

    @JvmField
    val itemTypeCount = 2

    override fun getViewTypeCount(): Int {
        return itemTypeCount
    }

    override fun getUnsetViewType(): Int {
        return noPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 0 gets the analysis layout; attachToRoot is false because RecyclerView adds
        // the item view itself.
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<CourseTargetBinding>(inflater, R.layout.layout_analysis_item_detail, parent, false)
            AnalysisViewHolder(binding, listener)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AnalysisViewHolder) {
            // The position is not used: every AnalysisViewHolder shows the first item whose class
            // is exactly CommonViewType.Analysis, and first throws NoSuchElementException when the
            // list has none.
            val item = getItems().first {
                it.javaClass == CommonViewType.Analysis::class.java
            } as CommonViewType.Analysis
            // startTarget gets the current values and endTarget the previous ones, each as header,
            // base value, difference label and value.
            holder.binding.apply {
                val analyst = item.analysis.analysis.analyst
                setTitle(analyst)
                val content = item.analysis.analysis.content
                setSubtitle(content)
                val courseTargetNowHeader = item.analysis.courseTargetNowHeader
                startTarget.setPrimaryText(courseTargetNowHeader)
                startTarget.setTertiaryText(item.analysis.baseCourseTargetNow)
                startTarget.setLabel(item.analysis.courseTargetDiffNow)
                startTarget.setSecondaryText(item.analysis.courseTargetNow)
                val courseTargetPreviousHeader = item.analysis.courseTargetPreviousHeader
                endTarget.setPrimaryText(courseTargetPreviousHeader)
                endTarget.setTertiaryText(item.analysis.baseCourseTargetPrevious)
                endTarget.setLabel(item.analysis.courseTargetDiffPrevious)
                endTarget.setSecondaryText(item.analysis.courseTargetPrevious)
                // The click passes the inner analysis model, not the list item, to the listener
                // stored in the holder.
                actionButton.setOnClickListener { holder.listener.onAnalysisClick(item.analysis) }
                g()
            }
        } else {
            // Holders of other types keep the superclass binding.
            super.onBindViewHolder(holder, position)
        }
    }
}
