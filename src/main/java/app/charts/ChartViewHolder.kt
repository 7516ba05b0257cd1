package app.charts

import androidx.recyclerview.widget.RecyclerView
import app.chart.PosNegBarChartLoader
import app.ui.binding.FrameTextBinding
import de.oblefen.net.data.model.CommonViewType

class ChartViewHolder(
    val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CommonViewType.ChartPerformance) {
        with(binding) {
            item.facts.firstOrNull()?.let {
                // The title is set only when the first fact is a header row (viewType 0). An empty
                // fact list leaves it untouched.
                if (it.viewType == 0) {
                    textView.text = item.facts.firstOrNull()?.headerName
                }
            }
            frameLayout.addView(PosNegBarChartLoader(root.context, item.facts, 1))
        }
    }

}
