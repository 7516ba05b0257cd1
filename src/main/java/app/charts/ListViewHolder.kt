package app.charts

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameBinding3

/** The pie chart row of the shareholder structure (layout_chart_shareholder_structure). */
class ListViewHolder(val binding: FrameBinding3) : RecyclerView.ViewHolder(binding.root)
