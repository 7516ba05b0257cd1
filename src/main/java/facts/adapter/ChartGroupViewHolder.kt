package facts.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FramedListBinding

/** A row of one fact chart: its title, the pie chart in the frame and the legend list below it. */
class ChartGroupViewHolder(val binding: FramedListBinding) : RecyclerView.ViewHolder(binding.root)
