/*
 * Extends OverviewAdapter so that view type 105 is created and bound as an instrument row, while
 * every other type goes to the base class. Binding looks up the single TabInstrumentList entry in
 * the items. It subtracts that entry's currentPosition from the adapter position to index both its
 * instruments and its optional ad view params. An optional factory is adapted into the base
 * class's onTabSelected callback.
 */
package app.ui.instrumentlist

import ads.AdConfig
import callbacks.Factory
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.base.TrackedSecureFragment
import app.ui.binding.ListItemBinding
import ui.instrument.list.InstrumentClickListener
import de.oblefen.net.data.model.CommonViewType
import app.instruments.ui.InstrumentViewHolder
import app.news.ui.OverviewAdapter

class InstrumentListAdapter(
    fragmentManager: FragmentActivity,
    baseFragment: TrackedSecureFragment,
    lifecycle: Lifecycle,
    recyclerView: RecyclerView,
    campaignInitializationEnabled: Boolean,
    adNativeConfig: AdConfig?,
    adViewFactory: Factory? = null,
    spanCount: Int = 0
) : OverviewAdapter(
    fragmentManager,
    baseFragment,
    lifecycle,
    recyclerView,
    campaignInitializationEnabled,
    adNativeConfig,
    onTabSelected = adViewFactory?.let { callback -> { callback.invoke() } },
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InstrumentViewHolder) {
            // The match is on the exact class, so subclasses do not count. If no such item exists,
            // first throws NoSuchElementException.
            val tabInstrumentListItem =
                getItems().first { it.javaClass == CommonViewType.ListViewType.TabInstrumentList::class.java } as CommonViewType.ListViewType.TabInstrumentList

            // For example, a tab list starting at currentPosition 3 and a holder at position 5
            // gets instrument index 2.
            val adjustedPosition = (position - tabInstrumentListItem.currentPosition)

            // A position outside the instrument list binds nothing. A missing ad params list, or a
            // missing entry in it, passes null.
            tabInstrumentListItem.instruments.getOrNull(adjustedPosition)?.also {
                holder.bind(
                    it,
                    tabInstrumentListItem.adViewParams?.getOrNull(adjustedPosition)
                )
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            105 -> {
                // Inflated without attaching to parent, because RecyclerView adds the holder's
                // view itself. The `!!` throws if inflate returns null.
                val binding = ListItemBinding.inflate(
                    /* inflater = */ inflater,
                    /* parent = */ parent,
                    false
                )!!

                InstrumentViewHolder(
                    binding,
                    InstrumentClickListener(this, 7)
                )
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
