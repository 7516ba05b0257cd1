package de.oblefen.net.depots

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.PrefsStore
import app.depot.DepotLongClickListener
import depot.tabs.TabConfigFragment
import org.koin.core.context.GlobalContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import viewbinding.TabItemBinding
import de.oblefen.net.R

class DepotListAdapter2(
    val depotRepository: TabConfigFragment,
    val preferencesUtil: PrefsStore
) : RecyclerView.Adapter<DepotItemViewHolder>(),
    KoinComponent {

    val depotId = depotRepository.getPrefKey()
    var items: List<String> = arrayListOf()

    /**
     * Loads once and then serves the cached list; it reloads only when forced or when the cached
     * list is empty. An empty result is therefore reloaded on every call, including each
     * getItemCount and onBindViewHolder.
     */
    fun loadItems(forceReload: Boolean): List<String> {
        if (items.isEmpty() || forceReload) {
            val defaultTabTitles = depotRepository.getDefaultTabs()
            val tabTitles = depotRepository.loadTabTitles(forceReload)

            // Drops every title equal to a default tab. For example, loaded [A, B, C] with
            // defaults [B] leaves [A, C]. The untitled last tab is this editor itself, which
            // DepotDragListener appends again when it saves the order.
            tabTitles.removeIf { title -> title.isEmpty() || defaultTabTitles.any { tab -> tab == title } }
            items = tabTitles
        }

        return items
    }

    /**
     * The first count triggers the initial load, so the adapter needs no separate setup call.
     */
    override fun getItemCount(): Int = loadItems(false).size

    override fun onBindViewHolder(holder: DepotItemViewHolder, position: Int) {
        val title = loadItems(false)[position]

        // The row keeps its title as the view tag, which identifies which tab the row shows.
        holder.itemView.tag = title
        holder.binding.title.text = title

        holder.binding.layout.setOnLongClickListener(DepotLongClickListener(6, title, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepotItemViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.depots_tab_item, parent, false)
        val title = view.findViewById<TextView>(R.id.depots_tab_item_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363137)
            )
        // The layout root is cast directly, so a root that is not a LinearLayout throws
        // ClassCastException here.
        val layout = view as LinearLayout

        return DepotItemViewHolder(TabItemBinding(8, layout, title)).apply {
            itemView.setOnDragListener(DepotDragListener(this@DepotListAdapter2, 0))
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()
}

/** The views of a tab row holder (TabItemBinding, kind 8): the row layout first, its title second. */
private val app.bridge.TaggedHolder.title: TextView get() = second as TextView
private val app.bridge.TaggedHolder.layout: LinearLayout get() = first as LinearLayout
