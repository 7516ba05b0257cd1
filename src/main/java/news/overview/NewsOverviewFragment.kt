/*
 * Base fragment for the news overview screen; subclasses decide how each tab's list loads, through
 * loadTabData. createAdapter builds a FeedViewHolderFactory and stores it in adapter.
 * getPresenter, the banner setup and the tab listener all read adapter, so createAdapter must run
 * before them. observeData connects the view model's news lists, the login state and a fragment
 * result to NewsOverviewCallback instances, each with its own index. A tab click from the
 * TabsContainer row replaces lastTabsAction and then reloads through loadNewsData.
 */
package news.overview

import org.koin.core.component.inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.ui.tabs.TabsContainer
import de.oblefen.net.data.model.TabsClickedAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import app.account.AuthViewModel
import app.actions.FragmentResultForwarder
import extensions.getDepotViewModel
import app.feed.FeedViewHolderFactory
import app.newsfeed.DelegatingAdapter
import base.viewmodel.SnackBarViewModel
import commodity.LiveDataObserverWrapper
import de.oblefen.net.R
import news.overview2.NewsOverviewAdapter
import overview.base.BaseOverviewFragment

abstract class NewsOverviewFragment : BaseOverviewFragment<FeedViewHolderFactory>() {
    lateinit var adapter: FeedViewHolderFactory

    /**
     * Reading adapter before createAdapter has set it throws, because adapter is lateinit.
     */
    override fun getPresenter(): DelegatingAdapter = adapter
    /**
     * viewModels scopes this to the fragment. Its factory comes from a NewsVideoClickListener with
     * index 1, a different index from the one createAdapter passes.
     */
    private val viewModel: NewsOverviewViewModel by viewModels(
        factoryProducer = NewsVideoClickListener(this, 1)
    )
    /**
     * Only onCreateView assigns this, and only when an activity is attached. observeData reads it,
     * so it must be set by then.
     */
    lateinit var userViewModel: AuthViewModel

    val definitions: de.oblefen.net.data.task.GetDefinitionsUseCase by inject()

    /** The website news link from the definitions, once fetched. */
    var pendingNewsLink: String? = null

    val newsViewModel: NewsOverviewViewModel get() = viewModel
    /**
     * Evaluated when the fragment object is constructed, because it is a plain initializer on an
     * override.
     */
    override var assetName: String = resourcesUtil.getString(R.string.netstock_de)
    override fun createAdapter(
        hostActivity: FragmentActivity,
        recyclerView: RecyclerView
    ): DelegatingAdapter {
        val feedFactory = FeedViewHolderFactory(
            hostActivity,
            viewLifecycleOwner.lifecycle,
            recyclerView,
            this,
            NewsVideoClickListener(this, 0),
            newsViewModel
        )
        // Stored before returning, so getPresenter and the banner code reach this same factory.
        adapter = feedFactory
        return feedFactory
    }

    override fun getTabNames(): Array<String> =
        requireContext().resources.getStringArray(R.array.tabs_news)

    override fun getViewModel(): SnackBarViewModel = viewModel

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        loadNewsData(refresh)
    }

    override fun onLoadRequested() {
        // delegate2 must be a NewsOverviewAdapter here, since both calls cast it. No banners are
        // added while ads are disabled.
        if (tracker.adsEnabled) {
            (adapter.delegate2 as NewsOverviewAdapter).addBannerAdTop(tracker.newsOverviewTopBanner)
            (adapter.delegate2 as NewsOverviewAdapter).addBannerAdFooter(tracker.newsOverviewFooterBanner)
        }
    }

    override fun observeData() {
        collectTabClicks()
        // Each source gets its own NewsOverviewCallback index from 0 to 4. Every one is wrapped
        // with the same second argument, 3.
        viewModel.news.observe(viewLifecycleOwner, LiveDataObserverWrapper(NewsOverviewCallback(this, 0), 3))
        userViewModel.loggedInStateObservable.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper(NewsOverviewCallback(this, 1), 3)
        )
        viewModel.latestNews.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper(NewsOverviewCallback(this, 2), 3)
        )
        viewModel.olderNews.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper(NewsOverviewCallback(this, 3), 3)
        )
        viewModel.videos.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper(NewsOverviewCallback(this, 4), 3)
        )
        activity?.let { safeActivity ->
            // Creates the lazily held state before the listener is registered
            data
            // The listener is registered on the activity's fragment manager, not this fragment's,
            // under a fixed key. Binding it to viewLifecycleOwner removes it when the view is
            // destroyed.
            safeActivity.supportFragmentManager.setFragmentResultListener(
                "NewsOverviewFragment.FRAGMENT_RESULT_NEWS_VIDEO_TAB",
                viewLifecycleOwner,
                FragmentResultForwarder(NewsOverviewCallback(this, 5))
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Taken from the host activity before super builds the view. With no activity attached,
        // the lateinit stays unset.
        activity?.let {
            userViewModel = it.getDepotViewModel()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun tag(): String = "NewsOverviewFragment"

    override fun collectTabClicks() {
        // Like the base, but each tab click also loads that tab's list.
        val tabs = getPresenter().getDelegate().getTabsViewHolder().binding.root as TabsContainer
        // Runs on the main thread, so the loop can touch the row and the adapter. The job is kept
        // in loadJob.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            // Handles one click at a time, in arrival order, until the channel closes or the job
            // is cancelled. The value that was sent is never read.
            tabs.tabsClickedActionChannel.consumeEach {
                // The row sends one number for a tab or a chip; the tab and its chip are read from
                // the row itself (the chip last chosen on that tab, 0 at first).
                lastTabsAction = TabsClickedAction(tabs.selectedIndex, tabs.tabIndexCache.get(tabs.selectedIndex))
                trackScreen()
                loadNewsData(false)
            }
        }
    }

    val selectedTab: Int get() = lastTabsAction.tabPosition

    /**
     * Only records the tab; nothing loads until loadNewsData runs.
     */
    fun selectTab(tab: Int) {
        lastTabsAction = TabsClickedAction(tab)
    }

    /** Loads the list of the selected tab (lastTabsAction), as the subclass's loadTabData picks it. */
    fun loadNewsData(refresh: Boolean) = loadTabData(refresh)

    /** TabChipSelector's tabs: news (0 and the categories from 3), bookmarks and last seen on 1 by chip, videos 2. */
    companion object {
        const val TAB_NEWS = 0
        const val TAB_BOOKMARKS = 1
        // Same value as TAB_BOOKMARKS, so the tab position alone cannot tell these two apart.
        const val TAB_LAST_SEEN = 1
        const val TAB_VIDEOS = 2
    }
}
