/*
 * Dispatches the main activity's toolbar menu clicks by item id and reacts to the result of the
 * push-alert switch. onMenuItemClick reads the navigator's current fragment and acts only when it
 * has the type a given item expects (depot pages, sharing screens, news detail, FinApi depot);
 * otherwise it logs or does nothing. Every handled id returns true, and unknown ids return false
 * so the click can go to another handler. onSolreMexChanged passes the new notification flag to
 * the push alert manager, then either confirms with a toast or shows a bottom sheet that points to
 * the settings.
 */
package app.flow

import account.deletion.DialogClickListener
import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import android.view.MenuItem
import app.actions.ClickActionListener
import app.navigation.Tab
import app.util3.BaseEncoder
import app.search.PartnerSearchFragment
import collectionutil.CollectionUtils
import de.oblefen.net.R
import app.base.ChartFragment
import de.oblefen.net.depots.DepotDetailBaseFragment
import de.oblefen.net.depots.DepotOverviewFragment
import de.oblefen.net.depots.DepotsCustomHelp
import de.oblefen.net.depots.DepotsMainFragment
import de.oblefen.net.depots.DepotsPageAdapter
import de.oblefen.net.finapi.FinApiDepotDetailFragment
import de.oblefen.net.solremex.ActivateSolreMexInSettingsBottomSheetFragment
import handlers.ActivityCallback
import helpers.getLoginManager
import logging.AppLog
import menus.MenuItemClickHandler
import news.detail.NewsDetailMainFragment
import results.ResultCallback
import sharing.SharingFragment
import sharing.shareInfo
import ui.makeToast

class NavigationMenuHandler(
    val activity: BaseMainActivity
) : MenuItemClickHandler, ResultCallback {

    override fun onSolreMexChanged(value: Any?) {
        // value must be a non-null Boolean; anything else makes this cast throw.
        val newState = value as Boolean
        activity.pushAlertManager.setNotificationsEnabled(newState)
        if (newState) {
            val text = activity.getString(R.string.activate_push_alerts_snackbar)
            makeToast(activity, 1, text).show()
        } else {
            // Push alerts are not enabled yet, offer to enable them in the settings
            val supportFragmentManager = activity.supportFragmentManager
            // The tag given to show lets the fragment manager find this bottom sheet again.
            ActivateSolreMexInSettingsBottomSheetFragment(ActivityCallback(activity, 4))
                .show(supportFragmentManager, "ActivateSolreMexInSettingsBottomSheetFragment")
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opens the help URL of the depot page visible in the pager. A page without
            // DepotsCustomHelp only writes an error log, and any other screen is ignored; the
            // click is consumed either way.
            R.id.action_view -> {
                val currentFragment = activity.navigator.getCurrentFragment()
                if (currentFragment is DepotsMainFragment) {
                    val adapter = currentFragment.binding?.pager?.adapter
                    if (adapter is DepotsPageAdapter) {
                        val viewPager = currentFragment.binding?.pager
                        if (viewPager != null) {
                            val currentItem = viewPager.currentItem
                            val pageAdapter = currentFragment.binding?.pager?.adapter as DepotsPageAdapter
                            val fragment = pageAdapter.getFragment(currentItem)
                            if (fragment is DepotsCustomHelp) {
                                BaseEncoder.openUrl(activity, fragment.getHelpUrl(), 0L)
                                return true
                            }
                            AppLog.e("No help URL provided. Interface DepotsCustomHelp needs to be implemented")
                        }
                    }
                }
                true
            }
            R.id.toolbar_depot_create -> {
                // The screen's own action (onChartClick): a depot's detail list adds a position,
                // the position form submits; on the depots screen the web depot or watchlist list
                // shown opens its name dialog for a new one, other pages have none.
                val current = activity.navigator.getCurrentFragment()
                val main = current as? DepotsMainFragment
                // The safe casts turn every step to null when the current screen is not the depots
                // pager, so the current fragment itself is then tried as the ChartFragment.
                val page = main?.binding?.pager?.let { (it.adapter as? DepotsPageAdapter)?.getFragment(it.currentItem) }
                // childFragmentManager throws on a fragment that is not attached, so takeIf skips
                // pages that are not added yet.
                val list = page?.takeIf { it.isAdded }?.childFragmentManager?.findFragmentByTag(DepotOverviewFragment.TAG)
                ((list ?: current) as? ChartFragment)?.onChartClick()?.invoke()
                true
            }
            R.id.action_share -> {
                val currentFragment = activity.navigator.getCurrentFragment()
                if (currentFragment is SharingFragment) {
                    // An ACTION_SEND text/plain intent wrapped in a chooser lets the user pick the
                    // receiving app; shareInfo supplies both the text and the chooser title.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, currentFragment.shareInfo.text)

                    activity.startActivity(Intent.createChooser(shareIntent, currentFragment.shareInfo.title))
                } else {
                    Log.e("openShareActivity", "shared fragment need to implement SharingFragment interface!")
                }
                true
            }
            R.id.action_set_start_page -> {
                val csf = activity.navigator.getCurrentFragment()
                if (csf is DepotDetailBaseFragment) {
                    // Works as a toggle: when this depot's id and type already form the start page
                    // it is cleared, otherwise its id, type and name are stored as the new start
                    // page.
                    if (activity.depotStatusChecker.isStartPage(csf.depotId, csf.depotType)) {
                        activity.depotStatusChecker.clearStartPage()
                        val text = activity.resources.getString(R.string.depot_start_page_unset)
                        makeToast(activity, 0, text).show()
                    } else {
                        val depotId = csf.depotId
                        val depotType = csf.depotType
                        val depotName = csf.depotName
                        val prefs = activity.depotStatusChecker.prefs
                        // putInt takes the value first and the key second, while putString below
                        // takes the key first; keep each order as the helper defines it.
                        prefs.putInt(depotId, "pref_key_start_page_id")
                        prefs.putInt(depotType, "pref_key_start_page_type")
                        prefs.putString("pref_key_start_page_name", depotName)
                        val text = activity.resources.getString(R.string.depot_set_start_page_title)
                        makeToast(activity, 0, text).show()
                    }
                    // Runs after either branch, so the menu title and the fragment both reflect
                    // the new start page state.
                    activity.updateMenuTitle(csf.depotId, csf.depotType)
                    csf.notifyNewStartPageSet()
                }
                true
            }
            R.id.toolbar_bookmark -> {
                val loginManager = getLoginManager(activity)
                // The login state is refreshed before isLoggedIn is read, so a login or logout
                // since the last check is taken into account.
                loginManager.updateLoginState()
                if (loginManager.isLoggedIn()) {
                    val currentFragment = activity.navigator.getCurrentFragment()
                    if (currentFragment is NewsDetailMainFragment) {
                        val detailController = currentFragment.detailController
                        if (detailController != null) {
                            val newsInfo = detailController.newsInfo
                            if (newsInfo != null) {
                                val bookmarks = detailController.bookmarkRepositoryLazy
                                // Toggles the bookmark of the shown news and updates the menu icon
                                if (!bookmarks.value.isBookmarked(newsInfo.id.toString())) {
                                    bookmarks.value.addBookmark(newsInfo)
                                    activity.binding.toolbar.menu.findItem(R.id.toolbar_bookmark)
                                        .setIcon(activity.resourceProvider.context.getDrawable(R.drawable.ic_bookmark_true_card))
                                    // After a bookmark is added, the filled icon is set and the
                                    // method returns early; the code below runs only when nothing
                                    // was added.
                                    return true
                                }
                                bookmarks.value.removeBookmark(newsInfo)
                            }
                        }
                    } else {
                        val tag = currentFragment?.tag
                        Log.e("NavigationBaseActivity", "saveNewsBookmark not implemented for $tag")
                    }
                    // Reached after a removal, and also when the screen is not a news detail or
                    // lacks a controller or news info, so in those cases too the icon shows the
                    // unbookmarked state.
                    activity.binding.toolbar.menu.findItem(R.id.toolbar_bookmark)
                        .setIcon(activity.resourceProvider.context.getDrawable(R.drawable.ic_bookmark_false_card))
                    return true
                }
                // Logged-out users get a dialog asking them to log in instead; the positive button
                // goes to ClickActionListener and cancel to DialogClickListener.
                AlertDialog.Builder(activity, 2132017155).setTitle(activity.getString(R.string.bookmark_login_title))
                    .setMessage(activity.getString(R.string.bookmark_login_message)).setPositiveButton(2131951667, ClickActionListener(activity, 3))
                    .setNegativeButton(android.R.string.cancel, DialogClickListener(3)).show()
                true
            }
            R.id.action_refresh -> {
                activity.viewModel.refresh()
                true
            }
            R.id.action_remove_news_banner -> {
                // If the banner is shown as its own fragment, only that fragment is removed.
                // Otherwise the banner belongs to a news detail screen, whose controller is marked
                // as dismissed before the current fragment is refreshed.
                if (activity.isFragmentVisible("Banner_NewsDetailsBannerFragment")) {
                    activity.refreshToolbarMenu()
                    activity.navigator.removeBannerFragment()
                    return true
                }
                val newsFragments = activity.supportFragmentManager.fragments.filterIsInstance<NewsDetailMainFragment>()
                // The result may be null; then the safe calls skip the dismissal, but the refresh
                // and the menu update still run.
                val newsFragment = CollectionUtils.elementOrNull(newsFragments)
                newsFragment?.detailController?.setBannerDismissed(true)
                activity.navigator.refreshCurrentFragment()
                activity.refreshToolbarMenu()
                true
            }
            R.id.action_show_charts -> {
                val currentFragment = activity.navigator.getCurrentFragment()
                if (currentFragment is DepotDetailBaseFragment) {
                    activity.trackCurrentFragment()

                    val showChartsMenuValue = activity.viewModel
                    // The new value is the negation of the stored flag, which defaults to false,
                    // so the first tap turns charts on and the next one turns them off.
                    val showCharts = !activity.depotStatusChecker.prefs.getBoolean("pref_key_show_depot_charts", false)
                    showChartsMenuValue.userManager.prefs.putBoolean("pref_key_show_depot_charts", showCharts)
                    // Setting showChartsChanged notifies its observers, and loadData(true) reloads
                    // the depot screen so it reflects the new setting.
                    showChartsMenuValue.showChartsChanged.value = true
                    currentFragment.loadData(true)
                }
                true
            }
            R.id.action_refresh_depot -> {
                val currentFragment = activity.navigator.getCurrentFragment()
                // Only a FinApi depot screen refreshes; on any other screen the click is consumed
                // without effect.
                if (currentFragment is FinApiDepotDetailFragment) {
                    currentFragment.updateFinApiDepot()
                }
                true
            }
            R.id.toolbar_search -> {
                val tab = Tab.HOME
                // Follows the same reuse rule as the limit-alert search: an existing
                // SearchResultFragment in the HOME tab is brought back, otherwise a
                // PartnerSearchFragment with no mode is added.
                if (activity.navigator.hasTagInTab("SearchResultFragment", tab)) {
                    activity.navigator.navigateToTag("SearchResultFragment")
                } else {
                    val newsContentFragment = PartnerSearchFragment(null)
                    activity.navigator.addFragment(
                        newsContentFragment,
                        "SearchResultFragment",
                        tab
                    )
                }
                true
            }
            else -> false
        }
    }
}
