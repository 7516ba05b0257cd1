package de.oblefen.net.depots

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.depot.DepotLongClickListener
import databinding.DepotHeaderBinding
import app.ui.binding.ShimmerBinding
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.finapi.DepotManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.actions.NumberFormatter

/**
 * Defines the Adapter for the Depot / watchlist list overview page
 *
 * @property activity The Activity
 * @property listener The Depot´s base fragment
 */
class DepotListAdapter(
    val activity: FragmentActivity,
    val listener: DepotCustomOverviewFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Holds header and entry rows in display order. getItemViewType and onBindViewHolder index it
     * by adapter position.
     */
    var items: ArrayList<DepotManager.DepotEntry> = arrayListOf()
    private val entryViewModel: NumberFormatter by inject()
    private val depotManager: DepotManager by inject()

    /**
     * A method to get the item's count
     *
     * @return Returns the item's count
     */
    override fun getItemCount(): Int = items.size

    /** Whether [entry] has a row here (matched by id; header rows are not entries). */
    fun contains(entry: DepotManager.DepotEntry?): Boolean =
        entry != null && items.any { !it.isHeader && it.id == entry.id }

    /** Takes [entry]'s row out of the list. */
    fun removeItem(entry: DepotManager.DepotEntry?) {
        val index = items.indexOfFirst { !it.isHeader && it.id == entry?.id }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /** Shows a new entry: the list is read again from the depot manager, so the entry lands under its type's header. */
    fun addItem(entry: DepotManager.DepotEntry?) {
        if (entry == null) return
        items = ArrayList(depotManager.getAllForCurrentUser())
        notifyDataSetChanged()
    }

    /**
     * A method to retrieve the type of view
     *
     * @param position The position in items' array
     * @return Returns the integer `0` if it's a header item and `1` otherwise
     */
    override fun getItemViewType(position: Int): Int = if (items[position].isHeader) 0 else 1

    /**
     * A method to initialize the views in a way they can be reused for this item
     *
     * @param holder The RecyclerView´s ViewHolder
     * @param position The element´s position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DepotViewHolder) {
            // Header rows without a depot type return before anything is set.
            val depotType = items[position].depotType ?: return
            holder.itemView.tag = depotType

            holder.binding.titleView.text = depotType.toString()
            // Count and subtitle are reset first because holders are reused. Only WEB_DEPOT
            // refills the count, and only the four listed types show a subtitle.
            holder.binding.countView.text = ""
            holder.binding.subtitleView.visibility = View.GONE
            val context = holder.binding.root
            // Enum constants are singletons, so identity comparison selects the type.
            if (depotType === DepotType.WEB_DEPOT) {
                val depotManager = holder.depotManager
                // Shows used against allowed depots, e.g. 3 depots with a maximum of 10 gives
                // "3/10".
                holder.binding.countView.text = "${
                    depotManager.getAllForCurrentUser(depotType).size
                }/${depotManager.maxDepotsAllowed}"
                holder.binding.subtitleView.visibility = View.VISIBLE
                holder.binding.subtitleView.text = context.resources.getString(
                    2131952675
                )
            } else if (depotType === DepotType.WEB_WATCHLIST) {
                holder.binding.subtitleView.visibility = View.VISIBLE
                holder.binding.subtitleView.text = context.resources.getString(
                    2131952677
                )
            } else if (depotType === DepotType.APP_DEPOT) {
                holder.binding.subtitleView.visibility = View.VISIBLE
                holder.binding.subtitleView.text = context.resources.getString(
                    2131951694
                )
            } else if (depotType === DepotType.APP_WATCHLIST) {
                holder.binding.subtitleView.visibility = View.VISIBLE
                holder.binding.subtitleView.text = context.resources.getString(
                    2131951700
                )
            }
            // Set on every bind, so the listener captures the type of the row now shown.
            context.setOnLongClickListener(DepotLongClickListener(3, holder, depotType))
            // Applies the binding changes immediately rather than on the next frame, so the reused
            // row is up to date before layout.
            holder.binding.executePendingBindings()
        } else if (holder is DepotEntryViewHolder) {
            val depotEntry = items[position]
            holder.bind(depotEntry, false)
        } else {
            bindViewHolder(holder, position)
        }
    }

    /**
     * A method to get the ViewHolder´s items
     *
     * @param viewGroup The views´ group
     * @param viewType The type of view where `0` will set the header ViewHolder, any other value the entry ViewHolder
     * @return RecyclerView.ViewHolder Returns the RecyclerView´s Holder
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Type 0 builds a header holder. Every other value builds an entry holder, matching
        // getItemViewType's 0 and 1.
        if (viewType == 0) {
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            val depotViewBinding =
                DataBindingUtil.inflate<DepotHeaderBinding>(
                    layoutInflater,
                    2131558583,
                    viewGroup,
                    false,
                    null
                )
            val depotViewHolder = DepotViewHolder(
                depotViewBinding,
                depotManager
            )
            depotViewHolder.dragHandler =
                DepotBaseFragment2Listener(
                    depotViewHolder,
                    2
                )
            // Both kinds of row take drag events. Headers pass 0 and entries pass 1 to
            // DepotDragListener2.
            depotViewHolder.itemView.setOnDragListener(DepotDragListener2(this, 0))
            holder = depotViewHolder
        } else {
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            val viewBinding =
                DataBindingUtil.inflate<ShimmerBinding>(
                    layoutInflater,
                    2131558584,
                    viewGroup,
                    false,
                    null
                )
            val entryViewHolder = DepotEntryViewHolder(
                viewBinding,
                entryViewModel
            )
            // Entries start drags through DepotItemDragListener. It needs this adapter for its
            // activity and the holder for its view.
            entryViewHolder.listener = DepotItemDragListener(this, entryViewHolder)
            entryViewHolder.itemView.setOnDragListener(DepotDragListener2(this, 1))
            holder = entryViewHolder
        }
        return holder
    }
}
