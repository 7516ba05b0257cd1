package facts.adapter

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractFrameBinding
import de.oblefen.net.R

/** The payouts chart row: a frame the payout bar chart is put into. */
class PayoutsChartViewHolder(
    parent: RecyclerView,
    val binding: AbstractFrameBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_chart_payouts, parent, false)
) : RecyclerView.ViewHolder(binding.root)
