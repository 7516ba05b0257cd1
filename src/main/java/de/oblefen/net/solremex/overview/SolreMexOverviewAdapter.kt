/*
 * Feeds a RecyclerView with notifications, keeping a full list and a filtered copy that the view
 * shows. setData stores a new full list and reruns the last filter. filterItems rebuilds the copy
 * from a bit mask of types 1, 2, 4 and 8, reporting every old row as removed before the rebuild
 * and every new row as inserted after it. Binding reads positions from the filtered copy, and each
 * holder gets the constructor's click handler.
 */
package de.oblefen.net.solremex.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActionCardBinding
import com.elronex.Notification
import de.oblefen.net.solremex.PushAlertClickHandler
import de.oblefen.net.solremex.SolreMexUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class SolreMexOverviewAdapter(private val clickHandler: PushAlertClickHandler) :
    RecyclerView.Adapter<SolreMexOverviewItemViewHolder>(),
    KoinComponent {

    private var solreMex: List<Notification> = emptyList()
    /**
     * Copied from the empty starting list, so it stays empty until filterItems runs, which then
     * refills this same list in place.
     */
    private val filteredSolreMex: MutableList<Notification> = solreMex.toMutableList()
    /**
     * Bit mask where 15 sets bits 1, 2, 4 and 8, so no type is removed.
     */
    private var currentFilter: Int = 15 // show all by default
    private val solreMexUtil: SolreMexUtil by inject()

    override fun getItemCount(): Int {
        return filteredSolreMex.size
    }

    @Suppress("MagicNumber")
    fun filterItems(types: Int) {
        this.currentFilter = types
        // Must run before clear(): itemCount reads filteredSolreMex, so afterwards it would
        // report zero removed items.
        notifyItemRangeRemoved(0, itemCount)
        filteredSolreMex.clear()
        filteredSolreMex.addAll(solreMex)

        // A clear bit drops that type: mask 5 keeps types 1 and 4 and drops 2 and 8. Types other
        // than these four are never removed.
        if ((types and 1) != 1) filteredSolreMex.removeIf { solreMexUtil.getType(it) == 1 }
        if ((types and 2) != 2) filteredSolreMex.removeIf { solreMexUtil.getType(it) == 2 }
        if ((types and 4) != 4) filteredSolreMex.removeIf { solreMexUtil.getType(it) == 4 }
        if ((types and 8) != 8) filteredSolreMex.removeIf { solreMexUtil.getType(it) == 8 }
        notifyItemRangeInserted(0, itemCount)
    }

    /** True when the notification is of the given type (1, 2, 4 or 8). */
    fun hasType(notification: Notification, type: Int): Boolean = solreMexUtil.getType(notification) == type

    fun setData(solreMex: List<Notification>) {
        this.solreMex = solreMex
        filterItems(currentFilter)
    }

    override fun onBindViewHolder(holder: SolreMexOverviewItemViewHolder, position: Int) {
        // position indexes the filtered copy, not the full list.
        holder.bind(filteredSolreMex[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SolreMexOverviewItemViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = ActionCardBinding.inflate(
            inflater,
            parent,
            false
        )

        return SolreMexOverviewItemViewHolder(binding, clickHandler)
    }
}
