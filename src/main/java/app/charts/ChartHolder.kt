package app.charts

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameTextBinding

/** The dividend bar chart row (layout_chart_dividend); the chart goes into the binding's panel. */
class ChartHolder(val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root)
