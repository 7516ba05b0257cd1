/*
 * Keeps a per-tab history of fragment tags on top of an AndroidX FragmentManager and uses it to
 * add, show, hide and remove fragments in the main detail container and a banner slot. Most
 * mutating calls made while ready is false are queued as lambdas and replayed in order once
 * setReady(true) runs; after that they execute at once under this object's monitor. addFragment
 * appends a tag to a tab's list and makes it current, and navigateToTag hides the visible siblings
 * in the target's container and shows the target. popBackStack and popBackStackToRoot walk a tab's
 * list backwards, removing fragments before navigating to the tag beneath. Listeners and
 * updateMainOverview react after each change, and the short methods near the end forward to these
 * operations.
 */
package app.navigation

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.base.AssetNamed
import app.base.InstrumentInfoProvider
import app.base.RealtimeViewFragment
import app.instruments.ui.attachAllHolders
import app.logging.AppLog
import app.support.BisonBaseFragment
import app.transition.AnimatorTransition
import app.transition.FadeAnimatorProvider
import app.transition.ScaleAnimatorProvider
import data.RefreshableFragment
import de.oblefen.net.R
import de.oblefen.net.depots.DepotDetailBaseFragment
import de.oblefen.net.depots.DepotsMainFragment
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import overview.MainOverviewFragment

class FragmentStackManager {

    /**
     * Must be assigned before any lookup or any call made while ready; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentManager: FragmentManager
    /**
     * Starts false, so every call that checks it is deferred until setReady(true).
     */
    private var ready = false

    /** True while fragment operations are still queued for setReady(true). */
    fun isBusy(): Boolean = !ready
    /**
     * Each tab's list is in order of addition, and its last element is the top of that tab's
     * stack; removeTagFromTab drops a tab's entry once its list empties.
     */
    private val tagsByTab = mutableMapOf<NavigationTab, MutableList<String>>()
    /**
     * An empty value means there is no current fragment, so popBackStack, popBackStackToRoot and
     * getCurrentFragment bail out.
     */
    var currentTag = ""
    /**
     * Called after addFragment's synchronous commit and after navigateToTag builds its
     * transaction.
     */
    val listeners = ArrayList<FragmentChangeListener>()
    /**
     * Each lambda calls the same public method again with its captured arguments, so when replayed
     * while ready it takes the real branch instead of queueing again.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()

    @Synchronized
    fun popBackStackWhenReady() {
        if (!ready) {
            pendingActions.add { popBackStack() }
        } else {
            popBackStack()
        }
    }

    fun removeBannerFragment(fragmentTag: String): Unit = synchronized(this) {
        if (!ready) {
            pendingActions.add { removeBannerFragment(fragmentTag) }
        } else {
            try {
                // Exact tag match only; a missing fragment makes this a no-op. Committing with
                // state loss lets it run after the state has been saved.
                fragmentManager.findFragmentByTag(fragmentTag)?.let {
                    fragmentManager.beginTransaction().apply {
                        remove(it)
                    }.commitNowAllowingStateLoss()
                }
            } catch (e: IllegalStateException) {
                Log.e("Error catched", "removeBannerFragment", e)
            }
        }
    }

    /**
     * Two synchronous commits: the old fragment with the same tag is removed first, so the new one
     * can be added under that tag without leaving a duplicate.
     */
    fun replaceBannerFragment(bannerFragment: RefreshableFragment, isFirst: Boolean): Unit = synchronized(this) {
        if (!ready) {
            pendingActions.add { replaceBannerFragment(bannerFragment, isFirst) }
        } else {
            try {
                val oldFragment = findFragmentByExactTag(bannerFragment.tag())
                oldFragment?.let {
                    fragmentManager.beginTransaction().apply { remove(it) }.commitNowAllowingStateLoss()
                }
                // Only the first banner gets the 2000 ms fade-in, with a scale from 0.92 and no
                // exit scaling.
                if (isFirst) {
                    val enterAnimator1 = FadeAnimatorProvider()
                    val exitAnimator = ScaleAnimatorProvider().apply {
                        enabled = false
                        startScale = 0.92f
                    }
                    bannerFragment.enterTransition = AnimatorTransition(enterAnimator1, exitAnimator).apply {
                        duration = 2000L
                    }
                }
                fragmentManager.beginTransaction().apply {
                    // tag() is used both for the lookup above and as the tag added here, which
                    // keeps replace idempotent per banner tag.
                    add(R.id.detail_container, bannerFragment, bannerFragment.tag())
                }.commitNowAllowingStateLoss()
            } catch (e: IllegalStateException) {
                Log.e("FragmentStateManager", "replaceBannerFragment failed", e)
            }
        }
    }

    @Synchronized
    fun hideNewsDetailsBanner() {
        if (!ready) {
            pendingActions.add { hideNewsDetailsBanner() }
        } else {
            // Only visibility changes; the banner stays attached, and nothing happens if no banner
            // with this tag exists.
            fragmentManager.findFragmentByTag(BANNER_NEWSDETAILSBANNERFRAGMENT)?.let {
                fragmentManager.beginTransaction().apply { hide(it) }.commitNowAllowingStateLoss()
            }
        }
    }

    @Synchronized
    fun showNewsDetailsBanner() {
        if (!ready) {
            pendingActions.add { showNewsDetailsBanner() }
        } else {
            fragmentManager.findFragmentByTag(BANNER_NEWSDETAILSBANNERFRAGMENT)?.let {
                fragmentManager.beginTransaction().apply { show(it) }.commitNowAllowingStateLoss()
            }
        }
    }

    @Synchronized
    fun popBackStack(): Boolean {
        if (tagsByTab.isEmpty() || currentTag.isEmpty()) {
            return false
        }
        // The first tab, in insertion order, whose tags match currentTag.
        val currentTab = findTabForCurrentTag() ?: return false
        val listOfTags = tagsByTab[currentTab]
        return if (listOfTags == null || listOfTags.isEmpty()) {
            // An empty tag makes removeTagFromTab drop the whole tab entry.
            removeTagFromTab("", currentTab)
            false
        } else {
            val tag = listOfTags.last()
            // The tag just below the top, or empty when the top is the only entry.
            val previousTag = (if (listOfTags.size > 1) listOfTags.toList()[listOfTags.size - 2] else "")
            var valueTobeReturned = false
            val fragmentToRemove: Fragment? = fragmentManager.findFragmentByTag(tag)
            if (fragmentToRemove == null) {
                // A tag with no live fragment is only dropped from history, and false is returned
                // so the caller handles back itself.
                listOfTags.remove(tag)
            } else {
                // An AssetNamed fragment is never removed here; only its child back stack is
                // popped, and false is returned if no child qualifies.
                if (fragmentToRemove is AssetNamed) {
                    if (fragmentToRemove.childFragmentManager.fragments.any { child -> child is InstrumentInfoProvider || (child is BisonBaseFragment<*> && child.canNavigate) }) {
                        fragmentToRemove.childFragmentManager.popBackStack()
                        valueTobeReturned = true
                    }
                } else {
                    // removeFragment also deletes the tag from tagsByTab before it commits.
                    removeFragment(fragmentToRemove, tag, currentTab)
                    when {
                        previousTag.isNotEmpty() -> navigateToTag(previousTag)
                        // A depot detail with nothing beneath it returns to a new depots main
                        // screen with an empty start title; its tag gets a UUID suffix from
                        // addFragment.
                        fragmentToRemove is DepotDetailBaseFragment -> addFragment(DepotsMainFragment().apply { arguments = Bundle().apply { putString(KEY_START_TITLE, "") } }, TAG_DEPOTSMAINFRAGMENT, NavigationTab.DEPOTS)
                        else -> addFragment(MainOverviewFragment(), TAG_MAINOVERVIEWFRAGMENT, NavigationTab.HOME)
                    }
                    valueTobeReturned = true
                }
            }
            valueTobeReturned
        }
    }

    @Synchronized
    fun popBackStackToRoot(): Boolean {
        if (tagsByTab.isEmpty() || currentTag.isEmpty()) {
            return false
        }
        val currentTab = findTabForCurrentTag() ?: return false
        val listOfTags = tagsByTab[currentTab]
        if (listOfTags == null || listOfTags.isEmpty()) {
            removeTagFromTab("", currentTab)
            return false
        } else {
            val tags = listOfTags
            val tag = tags.last()
            val fragmentToRemove = fragmentManager.findFragmentByTag(tag)
            if (fragmentToRemove == null) {
                listOfTags.remove(tag)
            } else {
                // Going downwards keeps the lower indices valid while removeFragment deletes each
                // tag from this same list.
                for (i in tags.lastIndex downTo 1) {
                    // Each tag's own fragment goes; the top one stands in when a tag has none.
                    removeFragment(fragmentManager.findFragmentByTag(tags[i]) ?: fragmentToRemove, tags[i], currentTab)
                    if (i == 1 && tags[0].isNotEmpty()) {
                        navigateToTag(tags[0])
                        return true
                    }
                }
            }
            // Reached when the top tag has no fragment, when the list has one tag, or when tags[0]
            // is empty.
            return false
        }
    }

    /**
     * Looks up the tab's top tag, which can fall back to substring matching, and then navigates
     * using the fragment's real tag.
     */
    fun returnToTab(tab: NavigationTab): Boolean {
        if (tagsByTab.containsKey(tab)) {
            val listOfTags = tagsByTab[tab]
            if (listOfTags != null && listOfTags.isNotEmpty()) {
                val lastTag = listOfTags.last()
                val targetFragment = findFragmentByTag(lastTag)
                if (targetFragment != null && targetFragment.tag != null) {
                    navigateToTag(targetFragment.tag!!)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Exact comparison only; a null tab means the tab found for currentTag.
     */
    fun hasTagInTab(tag: String, tab: NavigationTab?) : Boolean {
        val currentTab = tab ?: findTabForCurrentTag()
        if (currentTab != null && tagsByTab.containsKey(currentTab)) {
            val listOfTags = tagsByTab[currentTab]
            listOfTags?.let {
                for (t in it) {
                    if (t == tag) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Substring match, so a base name also finds tags that carry a UUID suffix.
     */
    fun hasTagInDepotsTab(tag: String) : Boolean {
        tagsByTab[NavigationTab.DEPOTS]?.forEach { savedTag ->
            if (savedTag.contains(tag)) {
                return true
            }
        }
        return false
    }

    /**
     * Exact match first, then the newest fragment whose tag contains the string. Example:
     * "MainOverviewFragment" finds "MainOverviewFragment" followed by a UUID.
     */
    fun findFragmentByTag(fragmentTag: String): Fragment? {
        fragmentManager.findFragmentByTag(fragmentTag)?.let {
            return it
        }
        return fragmentManager.run {
            fragments.reversed().find {
                it.tag?.contains(fragmentTag) == true
            }
        }
    }

    fun findFragmentByExactTag(fragmentTag: String): Fragment? {
        return fragmentManager.findFragmentByTag(fragmentTag)
    }

    /**
     * The exact check is covered by the contains check. An empty currentTag matches any non-empty
     * list, which is why callers test for it first.
     */
    fun findTabForCurrentTag(): NavigationTab? {
        val collection = mutableMapOf<NavigationTab, MutableList<String>>()
        for ((tab, collectionOfTag) in tagsByTab) {
            if (collectionOfTag.any { it == currentTag } ||
                collectionOfTag.any { it.contains(currentTag) }
            ) {
                collection[tab] = collectionOfTag
            }
        }
        // mutableMapOf keeps insertion order, so this is the first matching tab in tagsByTab
        // order.
        return collection.keys.firstOrNull()
    }

    fun getCurrentFragment(): Fragment? = if (currentTag.isNotEmpty()) {
        // Exact lookup, so currentTag must hold the full tag, UUID suffix included.
        fragmentManager.findFragmentByTag(currentTag)
    } else {
        null
    }

    /**
     * Realtime pushes resume only when the overview is the current fragment, its pager is on page
     * 0 and realtime is enabled; in every other case the realtime child is marked paused and its
     * push manager is reset.
     */
    private fun updateMainOverview() {
        val currentFragment = getCurrentFragment()
        val mainOverviewFragment = findFragmentByTag(TAG_MAINOVERVIEWFRAGMENT)
        if (mainOverviewFragment is MainOverviewFragment) {
            val realtimeFragment = mainOverviewFragment.childFragmentManager.fragments.firstOrNull { it is RealtimeViewFragment<*> } as? RealtimeViewFragment<*>
            // The !! throws if the overview's binding is null, for example after its view is
            // destroyed.
            val currentItem = (mainOverviewFragment.binding!!.pager as ViewPager2).currentItem
            if (currentFragment == mainOverviewFragment && currentItem == 0) {
                if (realtimeFragment?.isRealtimeEnabled == true) {
                    if (realtimeFragment.wasPaused) {
                        // Holders are re-attached only after an earlier pause detached them.
                        realtimeFragment.getPresenter().delegate.attachAllHolders()
                    }
                    realtimeFragment.realtimePushManager.resumeLatestPushValues()
                } else {
                    realtimeFragment?.apply {
                        wasPaused = true
                        realtimePushManager.reset(false)
                    }
                }
            } else {
                realtimeFragment?.apply {
                    wasPaused = true
                    realtimePushManager.reset(false)
                }
            }
        }
    }

    @Synchronized
    fun navigateToTag(newTag: String) {
        if (!ready) {
            pendingActions.add { navigateToTag(newTag) }
        } else {
            val navigate: (Fragment) -> Unit = { fragment ->
                currentTag = fragment.tag ?: newTag
                fragmentManager.beginTransaction().apply {
                    // The fragments visible in the target's container are capped at STARTED and
                    // hidden; the target is shown and resumed.
                    for (currentFragment in fragmentManager.fragments) {
                        // Comparing ids limits hiding to fragments in the same container as the
                        // target.
                        if (currentFragment.isVisible && currentFragment !== fragment && currentFragment.id == fragment.id) {
                            setMaxLifecycle(currentFragment, Lifecycle.State.STARTED)
                            hide(currentFragment)
                        }
                    }
                    show(fragment)
                    setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                }.commit()
                listeners.forEach { it.onFragmentChanged(fragment) }
                updateMainOverview()
            }
            // Set before the lookup so currentTag holds newTag even when no fragment is found;
            // navigate then overwrites it with the fragment's full tag.
            currentTag = newTag
            fragmentManager.findFragmentByTag(newTag)?.let {
                navigate(it)
            } ?: run {
                fragmentManager.fragments.reversed().firstOrNull { nextFragment -> nextFragment.tag?.contains(newTag) == true }?.let {
                    navigate(it)
                }
            }
        }
    }

    @Synchronized
    fun addFragment(fragment: Fragment, fragmentTag: String, tab: NavigationTab? = null, addUniqueTag: Boolean = true, transition: Int = FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
        if (!ready) {
            pendingActions.add { addFragment(fragment, fragmentTag, tab, addUniqueTag, transition) }
        } else {
            try {
                val selectedTab = tab ?: findTabForCurrentTag()
                if (selectedTab != null) {
                    val tag = run {
                        var returnTag = if (addUniqueTag && !fragmentTag.isBlank()) {
                            "$fragmentTag${UUID.randomUUID()}"
                        } else {
                            fragmentTag
                        }
                        // A blank fragmentTag falls back to the fragment's own tag; if that is
                        // null, the blank tag is kept.
                        if (returnTag.isBlank()) {
                            fragment.tag?.let { returnTag = it }
                        }
                        returnTag
                    }

                    // Adding the first tag for a tab creates its entry, and that insertion order
                    // later decides findTabForCurrentTag.
                    if (tagsByTab[selectedTab] == null) {
                        tagsByTab[selectedTab] = mutableListOf(tag)
                    } else {
                        tagsByTab[selectedTab]?.add(tag)
                    }
                    currentTag = tag
                    fragmentManager.beginTransaction().apply {
                        // Unlike banners, page fragments go into R.id.main_detail_container.
                        add(R.id.main_detail_container, fragment, tag)
                        setReorderingAllowed(true)
                        setTransition(transition)
                    }.commitNowAllowingStateLoss()
                    listeners.forEach { it.onFragmentChanged(fragment) }
                    updateMainOverview()
                }
            } catch (e: IllegalStateException) {
                Log.e("FragmentStateManager.addFragment", "IllegalStateException catched", e)
            }
        }
    }

    private fun removeTagFromTab(tag: String, tab: NavigationTab?) {
        if (tab != null && tagsByTab.containsKey(tab)) {
            if (tag.isEmpty()) {
                tagsByTab.remove(tab)
                return
            }
            val listOfTags = tagsByTab[tab]
            if (listOfTags != null && listOfTags.contains(tag)) {
                listOfTags.remove(tag)
            }
            if (listOfTags != null && listOfTags.isEmpty()) {
                tagsByTab.remove(tab)
            }
        }
    }

    @Synchronized
    fun removeFragment(fragment: Fragment, fragmentTag: String, tab: NavigationTab?) {
        if (!ready) {
            pendingActions.add { removeFragment(fragment, fragmentTag, tab) }
        } else {
            removeTagFromTab(fragmentTag, tab)
            try {
                fragmentManager.beginTransaction().apply {
                    setReorderingAllowed(true)
                    remove(fragment)
                }.commitNow()
            } catch (ioe: IllegalStateException) {
                AppLog.e("removeFragment failed", t = ioe)
            }
        }
    }

    /**
     * Only a false-to-true transition replays the queue, in order, on a snapshot. Each action
     * re-checks ready, so an action that sets it false leaves the rest queued. Any other call just
     * assigns the value.
     */
    fun setReady(value: Boolean) {
        if (!ready && value) {
            // Set before replay so each replayed call runs its ready branch instead of queueing
            // again.
            ready = true

            synchronized(this) {
                val copiedList = ArrayList(pendingActions)
                copiedList.forEach { action ->
                    if (ready) {
                        action.invoke()
                        // Removes every queued lambda equal to this one once it has run.
                        pendingActions.removeAll { it == action }
                    }
                }
            }
        } else {
            ready = value
        }
    }

    // The navigator's names for the operations above (BaseMainActivity, MainActivity, app.flow).
    val history get() = tagsByTab
    fun findFragment(tag: String) = findFragmentByTag(tag)
    fun getFragment(tag: String) = findFragmentByExactTag(tag)
    fun showFragment(tag: String) = navigateToTag(tag)
    /**
     * Only shows the tag; tags above it in the tab stay in history.
     */
    fun popBackStackTo(tag: String) = navigateToTag(tag)
    /** The banner job's forms: pop removes the banner under [tag]; show puts a banner fragment in the banner slot. */
    fun popBackStack(tag: String) = removeBannerFragment(tag)
    /**
     * The cast throws ClassCastException for a fragment that is not a RefreshableFragment.
     */
    fun show(fragment: Fragment, isFirst: Boolean) = replaceBannerFragment(fragment as RefreshableFragment, isFirst)
    fun containsFragment(tag: String, tab: NavigationTab?) = hasTagInTab(tag, tab)
    fun canNavigateToTag(tag: String, tab: NavigationTab?) = hasTagInTab(tag, tab)
    /**
     * The fragment must exist, and with a tab given, one of that tab's tags must contain the
     * string.
     */
    fun hasFragment(tag: String, tab: NavigationTab? = null) = findFragmentByTag(tag) != null && (tab == null || tagsByTab[tab]?.any { it.contains(tag) } == true)
    fun isTabCreated(tab: NavigationTab) = !tagsByTab[tab].isNullOrEmpty()
    fun getCurrentTab() = findTabForCurrentTag()
    fun isCurrentTab(tab: NavigationTab) = findTabForCurrentTag() == tab
    fun setResumed(resumed: Boolean) = setReady(resumed)
    fun goBack() = popBackStack()
    fun popToRoot() = popBackStackToRoot()
    /**
     * Runs pending asynchronous transactions, such as the one committed by navigateToTag.
     */
    fun executePending() = fragmentManager.executePendingTransactions()
    /**
     * Does nothing unless the current fragment is a RefreshableFragment.
     */
    fun refreshCurrentFragment() = (getCurrentFragment() as? RefreshableFragment)?.onRefresh()
    fun navigateBack() = popBackStack()
    fun commit() = executePending()
    fun removeBanner(tag: String) = removeBannerFragment(tag)
    /**
     * With no argument, removes the news details banner.
     */
    fun removeBannerFragment() = removeBannerFragment(BANNER_NEWSDETAILSBANNERFRAGMENT)
    fun pushFragment(bannerFragment: RefreshableFragment, isFirst: Boolean) = replaceBannerFragment(bannerFragment, isFirst)
    fun openFragment(bannerFragment: RefreshableFragment, isFirst: Boolean) = replaceBannerFragment(bannerFragment, isFirst)

    /**
     * The TAG_ names are base tags that addFragment suffixes with a UUID by default, so the
     * lookups for them rely on substring matching.
     */
    companion object {
        private const val BANNER_NEWSDETAILSBANNERFRAGMENT = "Banner_NewsDetailsBannerFragment"
        private const val TAG_MAINOVERVIEWFRAGMENT = "MainOverviewFragment"
        private const val TAG_DEPOTSMAINFRAGMENT = "DepotsMainFragment"
        private const val KEY_START_TITLE = "startTitle"
    }
}
