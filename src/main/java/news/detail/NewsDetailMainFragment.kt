/*
 * Hosts a ViewPager2 that pages through news items passed in the arguments, with one
 * NewsDetailFragment child per item. onCreate reads the list and start position, onViewCreated
 * wires the pager's callback and adapter, and onDestroyView releases them. Given a page index,
 * wrapNewsInfo finds the matching child, records it as selectedFragment, caches the item and may
 * start WaitForFragmentLambda, which later hands this fragment to the navigation activity. The
 * share text is also built from selectedFragment.
 */
package news.detail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.actions.delayedFlagReset
import app.base.BaseFragment
import app.bridge.MainFragmentBinding
import app.flow.NavigationBaseActivity
import injection.FragmentInjector
import app.base.AssetNameProvider
import app.base.InstrumentInfoProvider
import app.base.ShareData
import app.tasks.PreDrawTask
import app.util2.ConstantValue
import app.view.ViewFinder
import di.InjectionSettings
import de.oblefen.net.R
import de.oblefen.net.data.model.NewsInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import news.detail2.NewsDetailPagerAdapter
import org.koin.android.ext.android.inject
import kotlin.properties.Delegates

class NewsDetailMainFragment : BaseFragment(), InstrumentInfoProvider, AssetNameProvider {

    var binding: MainFragmentBinding? = null
    var selectedFragment: NewsDetailFragment? = null

    /** The page that shows the current article (the toolbar's bookmark acts on it). */
    val detailController: NewsDetailFragment? get() = selectedFragment

    /**
     * Filled in onCreate, so it must not be read before then; it is an empty list, not missing,
     * when no list argument was given.
     */
    lateinit var newsInfos: ArrayList<NewsInfo>
    var isReady: Boolean = false
    /**
     * Assigned in onViewCreated; onDestroyView reads it, which throws if onViewCreated never ran.
     */
    lateinit var pageChangeCallback: PageChangeDispatcher
    val newsInfoCache: NewsInfoCache by inject()

    /**
     * Delegates.notNull throws on any read before onCreate sets it; it becomes 0 when the argument
     * is absent.
     */
    private var newsInfosInitPosition: Int by Delegates.notNull()
    /**
     * Set when the view is torn down; WaitForFragmentLambda checks it to stop polling.
     */
    var isDestroyed: Boolean = false

    override var assetName: String = ""
    override val shareObject: ShareData
        get() {
            // Share data is built only when a page is selected and its item is loaded; otherwise
            // the log line runs and an empty ShareData is returned.
            selectedFragment?.let {
                it.newsInfo?.let { newsInfo ->
                    return ShareData().apply {
                        val newsTitle = newsInfo.headline
                        val category = newsInfo.category
                        name = newsTitle
                        // With category "Markets" and headline "X" the text starts "Markets: X",
                        // then a blank line and the link ending in the deep link; an empty
                        // category leaves only the headline.
                        shareText = (if (category.isNotEmpty()) category + ": " + newsTitle else newsTitle) +
                            "\n\nhttps://news-portal.example/nachricht/" + newsInfo.deepLink
                    }
                }
            }
            Log.e("getShareObject", "shared fragment need to implement SharingFragment interface!")
            return ShareData()
        }

    override fun tag(): String = logTag

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        newsInfos = arguments?.getParcelableArrayList("NewsDetailMainFragment.ARG_NEWS_INFO_KEY") ?: ArrayList()
        newsInfosInitPosition = arguments?.getInt("NewsDetailMainFragment.ARG_NEWS_INFO_POS_KEY", 0) ?: 0
        if (!InjectionSettings.skipInjection) {
            FragmentInjector.inject(this)
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.main_fragment, viewGroup, false)
        // The pager is looked up explicitly, so a layout without it fails at once with the
        // resource name rather than later at a null binding.
        val pager = ViewFinder.findChildViewById(R.id.pager, view) as ViewPager2?
        if (pager == null) {
            val resourceName = view.resources.getResourceName(R.id.pager)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root of main_fragment must be a LinearLayout; any other root type makes this cast
        // throw.
        val layout = view as LinearLayout
        binding = MainFragmentBinding(8, layout, pager)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback and the adapter are released before binding is cleared, because after that
        // the pager can no longer be reached.
        binding?.let {
            it.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        binding?.let {
            it.pager.adapter = null
        }
        binding = null
        isDestroyed = true
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding!!.pager.setPageTransformer(ConstantValue(19))
        val callback = PageChangeDispatcher(this, 0)
        pageChangeCallback = callback
        binding?.let {
            it.pager.registerOnPageChangeCallback(callback)
        }
        binding?.let {
            // The adapter gets childFragmentManager and this fragment's lifecycle, so pages are
            // children of this fragment, which wrapNewsInfo relies on when it searches
            // childFragmentManager.fragments.
            it.pager.adapter = NewsDetailPagerAdapter(childFragmentManager, lifecycle, newsInfos)
        }
        // Jumps to the start page without animation; this comes after the adapter is set so the
        // index exists.
        binding?.pager?.setCurrentItem(newsInfosInitPosition, false)
        binding?.pager?.let { pager ->
            // Quadruple the touch slop of the pager's inner RecyclerView to reduce drag sensitivity
            try {
                val declaredField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                declaredField.isAccessible = true
                val recyclerView = declaredField.get(pager) as RecyclerView
                val declaredField1 = RecyclerView::class.java.getDeclaredField("mTouchSlop")
                declaredField1.isAccessible = true
                declaredField1.set(recyclerView, (declaredField1.get(recyclerView) as Int) * 4)
            } catch (e: NoSuchFieldException) {
                Log.e("ViewPager2Ext Reflection Error", "reduceDragSensitivity failed", e)
            }
        }
        binding?.pager?.let {
            // PreDrawTask runs once just before the pager is next drawn, after which the listener
            // removes itself.
            OneShotPreDrawListener.add(it, PreDrawTask(1, it, this))
        }
        // This coroutine uses a fresh scope on the IO dispatcher, so it is not tied to this
        // fragment's lifecycle.
        CoroutineScope(Dispatchers.IO).launch { delayedFlagReset() }
    }

    companion object {
        val logTag: String = "NewsDetailMainFragment"
    }

    /**
     * i must be a valid index into newsInfos; only IllegalStateException is caught below.
     */
    fun wrapNewsInfo(i: Int) {
        try {
            val newsInfo = newsInfos[i]
            val list1 = childFragmentManager.fragments
            val destination = ArrayList<NewsDetailFragment>()
            // Only children that are NewsDetailFragment are considered; any other child fragment
            // is skipped.
            for (element in list1) {
                if (element is NewsDetailFragment) {
                    destination.add(element)
                }
            }
            // Each child whose newsId matches becomes selectedFragment with its banner hidden; if
            // several match, the last one wins, and if none match, selectedFragment keeps its
            // previous value.
            for (it in destination) {
                if (newsInfo.id == it.newsId) {
                    selectedFragment = it
                    it.setBannerVisible(false)
                }
            }

            // The item is cached whether or not a matching child was found.
            newsInfoCache.add(newsInfo)
            // The wait runs only under a NavigationBaseActivity while this fragment is not hidden;
            // this fragment is passed both as owner and as the fragment to report.
            if (activity is NavigationBaseActivity && !isHidden) {
                CoroutineScope(Dispatchers.IO).launch {
                    WaitForFragmentLambda(this@NewsDetailMainFragment, this@NewsDetailMainFragment)
                        .invokeSuspend(this)
                }
            }
        } catch (e: IllegalStateException) {
        }
    }
}
