/*
 * Supplies the rows of a funds list: instrument rows are created and bound here, and every other
 * view type is passed on to OverviewAdapter. Creation turns view type 105 into an
 * InstrumentViewHolder wired to a click listener that holds this adapter. Binding finds the first
 * TabInstrumentList among the adapter's items and turns the row position into an index into its
 * instruments and ad parameters. The constructor needs a non-null activity, lifecycle and
 * RecyclerView, because the `!!` calls throw a NullPointerException on null.
 */
package funds

import ads.AdConfig
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.base.TrackedSecureFragment
import app.instruments.ui.InstrumentViewHolder
import app.news.ui.OverviewAdapter
import app.ui.binding.ListItemBinding
import de.oblefen.net.data.model.CommonViewType
import ui.instrument.list.InstrumentClickListener

class FundsAdapter(
    activity: FragmentActivity?,
    fragment: TrackedSecureFragment?,
    lifecycle: Lifecycle?,
    mRecyclerView: RecyclerView?,
    adsEnabled: Boolean,
    adConfig: AdConfig?,
    setup: (() -> Unit)?,
    cls: Int,
) : OverviewAdapter(
    activity!!,
    fragment,
    lifecycle!!,
    mRecyclerView!!,
    adsEnabled,
    adConfig,
    onTabSelected = setup
) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("Funds", "bindViewHolder: position: $position holder $holder")
        if (holder is InstrumentViewHolder) {
            // Matches the exact class, so subclasses do not count. If no such item exists, `first`
            // throws NoSuchElementException.
            val list = items.first {
                it.javaClass == CommonViewType.ListViewType.TabInstrumentList::class.java
            }

            val tabInstrumentListAdapter = list as CommonViewType.ListViewType.TabInstrumentList
            // Instrument rows start at currentPosition in the whole list. For example, position 7
            // with currentPosition 3 gives index 4, the fifth instrument.
            val target =
                position - tabInstrumentListAdapter.currentPosition
            // An index outside the list gives null, and the holder is then left unbound with
            // whatever it showed before.
            val instrument = tabInstrumentListAdapter.instruments.getOrNull(target)

            if (instrument != null) {
                holder.bind(
                    instrument,
                    tabInstrumentListAdapter.adViewParams?.getOrNull(target)
                )
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // 105 is the view type of the instrument rows
        return if (type == 105) {
            val listItemBinding = ListItemBinding.inflate(inflater, parent, false)
            // The listener is given this adapter so clicks can be traced back to its rows.
            val instrumentListener = InstrumentClickListener(this, 9)

            InstrumentViewHolder(listItemBinding, instrumentListener)
        } else super.onCreateViewHolder(parent, type)
    }
}
