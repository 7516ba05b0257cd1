package app.analysis

import android.view.ViewGroup

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o0_2

import c0.o_2

import databinding.AnalysisItemBinding

import de.oblefen.net.R
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.ViewType

import analysis.detail.AnalysisListener

import app.charts.PushAwareAdapter

/**
 * Has two item types: type 0 is the analysis card, and every other type is left to the base
 * adapter.
 */
class AnalysisAdapter(
    activity: N_2,
    viewLifecycleOwner: x_2,
    recyclerView: RecyclerView,
    @JvmField val listener: AnalysisListener
) : PushAwareAdapter(activity, viewLifecycleOwner, recyclerView) {

    @JvmField
    val noPosition = -1

    @JvmField
    val singleItem = 1

    @JvmField
    val itemTypeCount = 2

    /**
     * Reports itemTypeCount, which is 2.
     */
    override fun o(): Int {
        return itemTypeCount
    }

    /**
     * Reports noPosition, which is -1.
     */
    override fun p(): Int {
        return noPosition
    }

    override fun z(parent: ViewGroup, viewType: Int): o0_2 {
        return if (viewType == 0) {
            val binding = o_2.j(d, R.layout.layout_analysis_item, parent, false, null) as AnalysisItemBinding
            AnalysisViewHolder(binding, listener)
        } else {
            super.z(parent, viewType)
        }
    }

    override fun y(holder: o0_2, position: Int) {
        if (holder is AnalysisViewHolder) {
            // Position is ignored; the first Analysis item is bound, and first throws
            // NoSuchElementException if the list has none.
            val item = l().first {
                (it as ViewType).javaClass == CommonViewType.Analysis::class.java
            } as CommonViewType.Analysis
            holder.binding.apply {
                val analyst = item.analysis.analysis.analyst
                setAnalyst(analyst)
                val content = item.analysis.analysis.content
                setContent(content)
                val courseTargetNowHeader = item.analysis.courseTargetNowHeader
                courseTargetNow.setHeader(courseTargetNowHeader)
                courseTargetNow.setBaseCourseTarget(item.analysis.baseCourseTargetNow)
                courseTargetNow.setCourseTargetDiff(item.analysis.courseTargetDiffNow)
                courseTargetNow.setCourseTarget(item.analysis.courseTargetNow)
                val courseTargetPreviousHeader = item.analysis.courseTargetPreviousHeader
                courseTargetPrevious.setHeader(courseTargetPreviousHeader)
                courseTargetPrevious.setBaseCourseTarget(item.analysis.baseCourseTargetPrevious)
                courseTargetPrevious.setCourseTargetDiff(item.analysis.courseTargetDiffPrevious)
                courseTargetPrevious.setCourseTarget(item.analysis.courseTargetPrevious)
                // The click passes along the analysis that was bound here, not one looked up at
                // click time.
                analysisContainer.setOnClickListener { holder.listener.onAnalysisClick(item.analysis) }
                g()
            }
        } else {
            super.y(holder, position)
        }
    }
}
