/*
 * Binds a titled header row and news rows from the list's NewsList container, and asks the detail
 * callback for archived news while rows are being bound. onCreateViewHolder builds a header holder
 * for view type 12 and a news holder for view type 13, leaving other types to HomeFragment. For a
 * news row, onBindViewHolder finds the container, converts the adapter position into an index
 * within it and binds the row together with its optional ad parameters. When the container allows
 * loading more items for that row and its date, the row's date is passed to the callback.
 */
package app.charts

import de.oblefen.net.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import ads.AdViewParams
import app.events.dispatch.TypedDelegate
import app.instruments.ui.NewsInfoViewHolder
import app.instruments.ui.HeaderViewHolder
import app.ui.binding.DetailCardBinding
import app.ui.binding.ListItemBindingBase
import de.oblefen.net.data.model.CommonViewType
import instrument.detail.CallbackDetailFragment
import java.util.Date
import java.util.NoSuchElementException

/**
 * This adapter is keeping the viewType/ item lists for the news list.
 * It is used to show the data, once it is available.
 *
 * @see CallbackDetailFragment
 */
class NewsListAdapter(
    activity: FragmentActivity,
    lifecycle: Lifecycle,
    recyclerView: RecyclerView,
    newsCallback: CallbackDetailFragment
) : HomeFragment(activity, lifecycle, recyclerView) {
    /**
     * This callback receives onDateSelected with a null first argument and the date of the row
     * being bound.
     */
    private val newsCallback: CallbackDetailFragment
    private val unsetViewType = -1
    private val newsViewType = 1
    private val newsAdViewType = newsViewType + 1
    /**
     * With newsViewType 1 and newsAdViewType 2, the count comes to 3.
     */
    private val viewTypeCount: Int = newsAdViewType + 1

    /** The positions of the list's blocks: its header first, then the news. */
    val newsListHeaderViewType = 0
    /**
     * This getter returns newsViewType, which is 1.
     */
    val newsListViewType: Int get() = newsViewType

    init {
        this.newsCallback = newsCallback
    }

    /**
     * The bind method connects the content of the item list with the UI elements.
     */
    public override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        if (vh is HeaderViewHolder) {
            // The header title is read from resources on every bind.
            val title: String = vh.itemView.getResources().getString(R.string.stocks_news_title)
            vh.bindHeaderName(title)
        } else if (vh is NewsInfoViewHolder) {
            for (value in getViewTypes()) {
                // The class must match exactly, so the first container whose class is NewsList is
                // used.
                if (value.javaClass == CommonViewType.ListViewType.NewsList::class.java) {
                    // found the matching collection
                    val newsContainer: CommonViewType.ListViewType.NewsList =
                        value as CommonViewType.ListViewType.NewsList
                    // The container's start offset gives the list index, e.g. position 5 with
                    // currentPosition 1 gives index 4.
                    val itemPosition: Int = position - newsContainer.currentPosition
                    val holder: NewsInfoViewHolder = vh
                    val adViewParamList: List<AdViewParams>? = newsContainer.adViewParams
                    // A missing ad list, or an index past its end, gives null ad parameters.
                    val adViewParams: AdViewParams? =
                        if (adViewParamList != null) adViewParamList.getOrNull(
                            itemPosition
                        ) else null
                    // The holder receives the whole list together with the index rather than a
                    // single item.
                    holder.bindNewsInfo(newsContainer.newsInfos, itemPosition, adViewParams)
                    // Unlike the ad lookup, this indexes newsInfos directly, so itemPosition must
                    // lie within the list or the lookup throws.
                    val forward: Boolean = newsContainer.canLoadItems(itemPosition, newsContainer.newsInfos[itemPosition].date)
                    if (forward) {
                        // The row's date value is wrapped in a Date before it is passed to the
                        // callback.
                        val archivedDate: Date =
                            Date(newsContainer.newsInfos[itemPosition].date)
                        newsCallback.onDateSelected(null, archivedDate)
                    }
                    // The method returns after the first matching container, so any later NewsList
                    // entries are ignored.
                    return
                }
            }
            // A news holder bound while no NewsList container is registered ends in this
            // exception.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        } else {
            // Holders that are neither header nor news holders are bound by the superclass.
            super.onBindViewHolder(vh, position)
        }
    }

    public override fun getUnsetViewType(): Int {
        return unsetViewType
    }

    public override fun getViewTypeCount(): Int {
        return viewTypeCount
    }

    /**
     * The create method is used to inflate the layout for the item list and binding UI actions
     * like click events.
     */
    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val adapterPosition: LayoutInflater = inflater
        return when (viewType) {
            // View type 12 gives the header row.
            12 -> {
                val headerList: ListItemBindingBase =
                    ListItemBindingBase.inflate(adapterPosition, parent)
                HeaderViewHolder(headerList)
            }
            13 -> {
                // The result of c0.o_2.j for the news item layout is cast to DetailCardBinding;
                // the cast throws if it is another type.
                val detailBinding: DetailCardBinding = c0.o_2.j(
                    adapterPosition,
                    R.layout.layout_news_item,
                    parent,
                    false,
                    null
                ) as DetailCardBinding
                // The news click delegate is constructed with this adapter.
                val newsItemClickListener: TypedDelegate =
                    TypedDelegate(this, 24)
                // The hosting activity is passed as the favorite listener.
                val onFavoriteListener: FragmentActivity = activity
                NewsInfoViewHolder(detailBinding, newsItemClickListener, onFavoriteListener)
            }
            else -> {
                // View types other than 12 and 13 are created by the superclass.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
