/*
 * Extends PushAwareAdapter so that view type 3 inflates an InfoPanelBinding row, and every other
 * view type and holder goes to the base class. A bound row reads from the first Signals entry in
 * items, offset by its currentPosition. Each row shows either a section header or a fact with its
 * value, key and relative date.
 */
package app.instrument.feed

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.PushAwareAdapter
import app.ui.binding.InfoPanelBinding
import de.oblefen.net.data.model.CommonViewType
import java.util.Date

class FactSignalsAdapter(
    activity: FragmentActivity,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView
) : PushAwareAdapter(activity, lifecycleOwner, recyclerView) {

    override fun getFooterViewType(): Int = FACT_PANEL
    override fun getMrecViewType(): Int = EMPTY_VIEW_HOLDER
    val defaultSpanSize: Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is DetailHolder) {
            // If items has no Signals entry, first throws. The exact class comparison also skips
            // subclasses of Signals.
            val signals = items.first { it.javaClass == CommonViewType.Signals::class.java } as CommonViewType.Signals
            // The adapter position is shifted by currentPosition: position 7 with currentPosition
            // 5 reads facts[2], so i must be at least currentPosition.
            val item = signals.facts[i - signals.currentPosition]
            val binding = (holder).binding
            // view type 0 marks a section header, everything else is a fact row
            if (item.viewType != 0) {
                binding.viewModel.root.visibility = View.GONE
                binding.contentGroup.visibility = View.VISIBLE
                // When factValue is null, all three texts become empty strings instead of null.
                binding.headingText = item.factValue?.value ?: ""
                binding.footerText = item.factValue?.key ?: ""
                binding.bodyText = item.factValue?.let { fact ->
                    val date = Date(fact.date)
                    // The first bound fact triggers the holder's Koin lookup for the formatter.
                    holder.lazyKoin.value.formatRelative(date)
                } ?: ""
            } else {
                binding.viewModel.root.visibility = View.VISIBLE
                binding.contentGroup.visibility = View.GONE
                binding.viewModel.setDescription(item.headerName)
                binding.viewModel.trailingIcon.visibility = View.GONE
            }
            binding.g()
        } else {
            super.onBindViewHolder(holder, i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Only view type 3 is handled here, so the footer type 2 and the type -1 fall through to
        // the base class.
        if (i == 3) {
            val binding = DataBindingUtil.inflate<InfoPanelBinding>(inflater, 2131558613, parent, false, null)
            return DetailHolder(binding)
        }
        return super.onCreateViewHolder(parent, i)
    }

    private companion object {
        const val EMPTY_VIEW_HOLDER = -1
        const val FACT_PANEL = 2
    }
}
