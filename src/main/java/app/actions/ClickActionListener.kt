/*
 * Runs one of several click actions for a dialog button, chosen by operationId and applied to
 * target cast to the type that action expects; the clicked button index is ignored. The actions
 * prune stored news lists, clear search history, open login, start a background thread or restart
 * the app.
 */
package app.actions

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.prebid.mobile.rendering.mraid.methods.MraidStorePicture
import app.flow.BaseMainActivity
import app.instruments.ui.NewsInfoViewHolder
import app.instruments.ui.NewsSliderViewHolder
import app.news.ui.NewsInfoHolder
import app.search.BaseSearchFragment
import app.settings.SettingsPreferenceAction
import extensions.openLogin
import news.overview2.NewsOverviewAdapter
import news.overview.NewsOverviewViewModel

class ClickActionListener(target: Any?, operationId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when(operationId) {
            0 -> (target as SettingsPreferenceAction).invoke()

            1 -> {
                val bookmarkStore = (target as NewsOverviewViewModel).storeLazy.value
                val bookmarkedKey = bookmarkStore.bookmarksKey
                val prefs = bookmarkStore.preferences
                // Each of the two stored lists is read as a string, turned into a mutable list,
                // filtered with removeAll and written back under the same key; the var is reused
                // for the second list.
                var bookmarks = bookmarkStore.converter.toNewsInfoList(prefs.getString(bookmarkedKey, "")).toMutableList()
                bookmarks.removeAll(NewsListLambda(9))
                prefs.putString2(bookmarkStore.bookmarksKey, bookmarkStore.converter.fromNewsInfoList(bookmarks))
                bookmarks = bookmarkStore.converter.toNewsInfoList(prefs.getString(bookmarkStore.lastSeenKey, "")).toMutableList()
                bookmarks.removeAll(NewsListLambda(10))
                prefs.putString2(bookmarkStore.lastSeenKey, bookmarkStore.converter.fromNewsInfoList(bookmarks))
            }

            2 -> {
                val searchViewModel = (target as BaseSearchFragment).getSearchViewModel()
                // clearHistory runs in viewModelScope, so it is cancelled if the view model is
                // cleared before it finishes.
                searchViewModel.viewModelScope.launch {
                    searchViewModel.clearHistory()
                }
            }

            3 -> openLogin(target as BaseMainActivity, null)

            4 -> Thread(PageService0((target as MraidStorePicture), 1)).start()

            5 -> openLogin((target as NewsInfoViewHolder).activity, null)

            6 -> openLogin((target as NewsSliderViewHolder).activity, null)

            7 -> openLogin((target as NewsInfoHolder).activity, null)

            else -> {
                (target as Context).run {
                    // Starts a fresh task for the app's launch component and then ends the process
                    // with exit(0); the start must come first or nothing would relaunch.
                    startActivity(Intent.makeRestartActivityTask(packageManager.getLaunchIntentForPackage(packageName)?.component))
                    Runtime.getRuntime().exit(0)
                }
            }
        }

    }

    val target: Any? = target
    val operationId: Int = operationId

}
