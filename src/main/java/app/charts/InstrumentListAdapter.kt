/*
 * Binds instrument banner rows from the list's InstrumentList container and asks the page loader
 * for the next page while rows are being bound. onCreateViewHolder builds an
 * InstrumentBannerViewHolder for view type 107 and hands every other type to HomeFragment.
 * onBindViewHolder finds the container, converts the adapter position into an index within it and
 * binds that banner and its ad parameters. A further page is requested only when a page loader
 * exists, the loading flag is false and the container reports that more items can be loaded; reset
 * clears the flag.
 */
package app.charts

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import ads.AdViewParams
import app.adapter2.MultiAdapter
import app.arbitrage.index.IndexListFragment
import app.instruments.ui.InstrumentBannerViewHolder
import app.ui.binding.ListItemBinding
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import ui.instrument.list.InstrumentClickListener
import java.util.NoSuchElementException

/**
 * This adapter is keeping the viewType/ item lists for the instrument list.
 * It is used to show the data, once it is available, and requests further pages while binding.
 *
 * @see IndexListFragment
 */
class InstrumentListAdapter(
    activity: FragmentActivity,
    lifecycle: Lifecycle,
    recyclerView: RecyclerView,
    pageLoader: IndexListFragment?
) : HomeFragment(activity, lifecycle, recyclerView) {
    /**
     * When this is null, binding never requests further pages.
     */
    private val pageLoader: IndexListFragment?
    private val unsetViewType = -1
    val instrumentViewType = 1
    /**
     * Only reset clears this flag here; while it is true, onBindViewHolder requests no further
     * page.
     */
    var loading: Boolean = false
    /**
     * Here this is 2, which is instrumentViewType (1) plus one.
     */
    private val viewTypeCount: Int = instrumentViewType + 1

    init {
        this.pageLoader = pageLoader
    }

    public override fun reset() {
        super.reset()
        // The flag is cleared after the superclass reset so that a refilled list can request pages
        // again.
        loading = false
    }

    public override fun getViewTypeCount(): Int {
        return viewTypeCount
    }

    /**
     * The bind method connects the content of the item list with the UI elements.
     */
    public override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        // Only banner holders are handled here; every other holder falls through to the superclass
        // at the end.
        if (vh is InstrumentBannerViewHolder) {
            for (value in getViewTypes()) {
                // The class must match exactly, so a subclass of InstrumentList would not be
                // picked; the first matching container wins.
                if (value.javaClass == CommonViewType.ListViewType.InstrumentList::class.java) {
                    // found the matching collection
                    val instrumentContainer: CommonViewType.ListViewType.InstrumentList =
                        value as CommonViewType.ListViewType.InstrumentList
                    // The container's start offset turns an adapter position into a list index,
                    // e.g. position 12 with currentPosition 10 gives index 2.
                    val itemPosition: Int = position - instrumentContainer.currentPosition
                    val banner: InstrumentGroupWrapper? =
                        instrumentContainer.instruments.getOrNull(itemPosition)
                    // An index outside the list binds nothing, but the paging check below still
                    // runs.
                    if (banner != null) {
                        val instrumentBannerViewHolder: InstrumentBannerViewHolder = vh
                        val adViewParams: List<AdViewParams>? = instrumentContainer.adViewParams
                        // A missing ad list, or one shorter than the instrument list, gives null
                        // ad parameters for this row.
                        val viewParams: AdViewParams? =
                            if (adViewParams != null) adViewParams.getOrNull(
                                itemPosition
                            ) else null
                        val pageSource: Int = InstrumentBannerViewHolder.DEFAULT_ID
                        instrumentBannerViewHolder.bindInstrumentGroup(
                            banner,
                            viewParams,
                            null,
                            null,
                            false
                        )
                    }
                    val pageLoader: IndexListFragment? = this.pageLoader
                    if (pageLoader != null && !loading) {
                        // The container decides from the row's index whether binding this row
                        // should start loading more items.
                        val forward: Boolean = instrumentContainer.canLoadItems(itemPosition)
                        if (forward) pageLoader.onDateSelected(
                            instrumentContainer.pageIndex,
                            null
                        )
                    }
                    // The method returns after the first matching container, so any later
                    // InstrumentList entries are ignored.
                    return
                }
            }
            // A banner holder bound while no InstrumentList container is registered ends in this
            // exception.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
        super.onBindViewHolder(vh, position)
    }

    public override fun getUnsetViewType(): Int {
        return unsetViewType
    }

    /**
     * The create method is used to inflate the layout for the item list and binding UI actions
     * like click events.
     */
    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // view type of the instrument banner items
        return if (viewType != 107) {
            // Every view type except 107 is created by the superclass.
            super.onCreateViewHolder(parent, viewType)
        } else {
            val binding: ListItemBinding =
                ListItemBinding.inflate(inflater, parent)
            // The click listener and the MultiAdapter are both constructed with this adapter.
            val instrumentClickListener: InstrumentClickListener = InstrumentClickListener(this, 10)
            val createWidgetListener: MultiAdapter =
                MultiAdapter(this, 28)
            InstrumentBannerViewHolder(
                binding,
                instrumentClickListener,
                null,
                createWidgetListener
            )
        }
    }
}
