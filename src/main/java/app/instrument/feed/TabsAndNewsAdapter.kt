/*
 * Adapter that adds an inline tab strip and a news list to PushAwareAdapter's rows. A single
 * TabsViewHolder is created lazily, marked non-recyclable and returned for every view type 104,
 * and its container supplies the footer action channel. News rows (view type 106) are bound from
 * the list's TabNewsList item, and binding a row may ask the news fragment to load by date. Other
 * view types go to the superclass.
 */
package app.instrument.feed

import app.channels.ActionChannel
import app.charts.PushAwareAdapter
import app.core.TaggedAdapter
import app.fragments.NewsListFragment
import app.instruments.ui.NewsInfoViewHolder
import app.instruments.ui.TabsViewHolder
import app.ui.binding.DetailCardBinding
import databinding.InstrumentsLayoutInslineTabsBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.ui.tabs.TabsContainer
import java.util.Date

class TabsAndNewsAdapter(val fragment: FragmentActivity,
                         lifecycleOwner: androidx.lifecycle.Lifecycle,
                         recyclerView: RecyclerView,
                         private val newsCallbacks: NewsListFragment) :
        PushAwareAdapter(fragment, lifecycleOwner, recyclerView) {

    private val firstViewType = 1
    private val secondViewType = 2
    private val noViewType = -1
    val tabsViewType = 3

    /**
     * Inflated on first use against the list; every later access returns the same holder.
     */
    private val tabsViewHolder: TabsViewHolder by lazy { recyclerView.requireTabsViewHolder() }

    /**
     * The tabs root must be a TabsContainer, otherwise the cast throws.
     */
    override fun createFooterModel(): ActionChannel {
        return (tabsViewHolder.binding.root as TabsContainer).tabsClickedActionChannel
    }

    /**
     * Lets the shared tabs holder be recycled again after it was created non-recyclable.
     */
    override fun recycleChartHolder() {
        tabsViewHolder.setIsRecyclable(true)
    }

    fun getCustomViewType(): Int {
        return tabsViewType
    }

    fun getNoViewType(): Int {
        return noViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TabsViewHolder -> {
                // Binds the shared tabs holder, which is the instance onCreateViewHolder returned
                // for view type 104.
                with(tabsViewHolder) {
                    val tabsViewModel = items.first {
                        it.javaClass == CommonViewType.Tabs::class.java
                    } as CommonViewType.Tabs

                    bindTabs(tabsViewModel)
                }
            }
            is NewsInfoViewHolder -> {
                val listModel = items.first {
                    it.javaClass == CommonViewType.ListViewType.TabNewsList::class.java
                } as CommonViewType.ListViewType.TabNewsList
                listModel.let {
                    // News rows start at currentPosition, so adapter position 10 with
                    // currentPosition 4 binds newsInfos[6].
                    val currentPosition = position - it.currentPosition
                    // adViewParams may be null or shorter than the news list; then the row gets
                    // null ad parameters.
                    holder.bindNewsInfo(it.newsInfos,
                            currentPosition,
                            it.adViewParams?.getOrNull(currentPosition))

                    val canLoadItems =
                            it.canLoadItems(currentPosition,
                                    (it.newsInfos[currentPosition] as NewsInfo).date)

                    // When canLoadItems approves this row, its date is passed to the fragment; the
                    // check runs on every bind of the row.
                    if (canLoadItems) {
                        val date = Date((it.newsInfos[currentPosition] as NewsInfo).date)
                        newsCallbacks.onDateSelected(null, date)
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Returns the one shared holder each time instead of inflating a new one.
            104 -> tabsViewHolder
            106 -> {
                NewsInfoViewHolder(
                        DetailCardBinding.inflate(
                                inflater,
                                parent,
                                false),
                        TaggedAdapter(this, 19),
                        fragment)

            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}

/** The list's one inline tab row, inflated against it and kept out of recycling until released. */
private fun RecyclerView.requireTabsViewHolder(): TabsViewHolder =
    TabsViewHolder(InstrumentsLayoutInslineTabsBinding.inflate(LayoutInflater.from(context), this, false), null)
        .also { it.setIsRecyclable(false) }
