/*
 * Extends OverviewAdapter with two tab list row types: view type 20 for instrument rows and 21 for
 * fact rows. onCreateViewHolder builds holders for these two types. onBindViewHolder finds the
 * matching list in items, turns the adapter position into an index within that list, and binds the
 * entry together with its ad parameters. Other view types go to OverviewAdapter. The tab-selected
 * callback invokes adapterFactory.
 */
package app.instruments.list

import app.base.TrackedSecureFragment
import app.news.ui.OverviewAdapter
import app.news.ui.FactViewHolder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.view.ViewGroup
import config.AdConfig
import callbacks.Factory
import app.ui.binding.FactItemBinding
import app.ui.binding.InstrumentGroupBinding
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper

class TabContentAdapter  (
    fragmentManager: FragmentActivity,
    fragmentLifeCycle: TrackedSecureFragment,
    lifecycle: Lifecycle,
    view: RecyclerView,
    enabled: Boolean,
    adConfig: AdConfig,
    adapterFactory: Factory,
    headerType: Int
    ) : OverviewAdapter(fragmentManager,
fragmentLifeCycle,
lifecycle,
view,
enabled,
adConfig,
onTabSelected = { adapterFactory.invoke() }, ){

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is InstrumentViewHolder) {
            // The class match is exact, so a subclass of TabInstrumentList is not found. If items
            // holds no such list, first throws NoSuchElementException.
            val list = items.first { it::class.java == CommonViewType.ListViewType.TabInstrumentList::class.java } as CommonViewType.ListViewType.TabInstrumentList

            // The rows of the view types before this list are counted, so position 12 with ten
            // rows before the list binds index 2.
            val localIndex = getPositionInList(list, position)
            // An index outside the list yields null and the bind is skipped, so the holder keeps
            // its earlier content.
            val item: InstrumentGroupWrapper? = list.instruments.getOrNull(localIndex)
            // The ad parameter list is optional and may be shorter than the instruments. Either
            // case gives null, which bindItem hands on to AdHelper.setUpAd.
            val adviewParams = list.adViewParams?.getOrNull(localIndex)
            item?.let { holder.bindItem(it, adviewParams) }


        }
        else if (holder is FactViewHolder) {
            // Same lookup as for instruments, keyed on TabShareVolumeList and its facts.
            val list = items.first { it::class.java == CommonViewType.ListViewType.TabShareVolumeList::class.java } as CommonViewType.ListViewType.TabShareVolumeList

            val localIndex = getPositionInList(list, position)
            val item: FactWrapper? = list.facts.getOrNull(localIndex)
            val adviewParams = list.adViewParams?.getOrNull(localIndex)
            item?.let { holder.bind(it, adviewParams) }
        }
        else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // view types of the instrument tab list and the share volume tab list
            20-> InstrumentViewHolder(
                InstrumentGroupBinding.inflate(inflater,parent, false ),
                InstrumentClickListenerAdapter(this,0))
            // Fact rows also get an InstrumentClickListenerAdapter, with kind 1.
            21-> FactViewHolder(
                FactItemBinding.inflate(inflater,parent, false ),
                InstrumentClickListenerAdapter(this,1))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
