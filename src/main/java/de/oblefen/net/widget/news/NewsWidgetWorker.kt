/*
 * Refreshes the data behind home-screen news widgets in the background. For each widget id in the
 * input data, it reads that widget's chosen news group from PrefsStore and loads the group's news
 * through NewsListRepository. It keeps only items with a teaser and writes them as Gson JSON under
 * a per-widget key. Afterwards it broadcasts an update action to NewsWidget so the widgets can
 * redraw from the stored data.
 */
package de.oblefen.net.widget.news

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.actions.PrefsStore
import com.google.gson.Gson
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.Result as DataResult
import de.oblefen.net.data.repository.NewsListRepository
import timber.log.Timber
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.ArrayList
import java.util.Date

class NewsWidgetWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {

    /**
     * Koin resolves these lazies on the first .value access during doWork, not when the worker is
     * built.
     */
    val newsRepositoryLazy: Lazy<NewsListRepository> = inject()
    val settingsLazy: Lazy<PrefsStore> = inject()

    override suspend fun doWork(): ListenableWorker.Result {
        try {
            // get all widgetIds from input data
            val allWidgetIds = inputData.getIntArray("appWidgetIds")
            // If the appWidgetIds array is missing, the loop is skipped, yet the broadcast is
            // still sent and the worker succeeds. Keys are built per id, so for example id 7 reads
            // newsWidgetNewsGroup7 and writes newsWidgetData7.
            allWidgetIds?.forEach { id ->
                // get the selected news group from settings
                val newsGroup =
                    settingsLazy.value.getString("newsWidgetNewsGroup" + id, "")
                // skip widgets without a selected news group
                if (newsGroup.length > 0) {
                    // load the data from the service
                    val response = fetchNewsForGroup(newsGroup)
                    // The first widget whose fetch is not a Success fails the whole run at once.
                    // Lists already stored for earlier widgets stay stored, later widgets are not
                    // loaded, and no broadcast is sent.
                    if (response is DataResult.Success<*>) {
                        // A Success whose data is not a JsonNewsList throws here, and the catch
                        // below turns that into failure.
                        val newsList = (response.data as JsonNewsList).news
                        // filter out news without a teaser
                        val filteredNewsList = ArrayList<NewsInfo>().apply {
                            newsList.forEach {
                                if (it.teaser.length > 0)
                                    add(it)
                            }
                        }
                        // store the filtered list for the widget
                        settingsLazy.value.putString2(
                            "newsWidgetData" + id,
                            Gson().toJson(filteredNewsList, NewsWidget.newsListType)
                        )
                    } else {
                        // loading the data from the service failed
                        return ListenableWorker.Result.failure()
                    }
                }
            }
            // send broadcast, so that the new data can get updated in the widgets
            val intent = Intent(applicationContext, NewsWidget::class.java)
                .setAction("newsWidgetUpdateData")
            // The intent names NewsWidget explicitly, so the newsWidgetUpdateData action goes to
            // that receiver.
            applicationContext.sendBroadcast(intent)

            return ListenableWorker.Result.success()
        } catch (e: Exception) {
            // Any exception, whether from prefs, the repository, the cast or Gson, is logged and
            // reported as failure.
            Timber.e(e)
            return ListenableWorker.Result.failure()
        }
    }

    private suspend fun fetchNewsForGroup(namegroup: String?): DataResult<*> {
        return when (namegroup) {
            "Zinsen" ->
                newsRepository.getInterestRateNews(
                    true,
                    Date(),
                    "0",
                    24
                )
            "Top News" ->
                newsRepository.getHomeNews(
                    true,
                    Date(),
                    "0",
                    24
                )
            "Rohstoffe" ->
                newsRepository.getCommodityNews(
                    true,
                    Date(),
                    "0",
                    24
                )
            "Indizes" ->
                newsRepository.getIndexNews(
                    true,
                    Date(),
                    "0",
                    24
                )
            "Anleihen" ->
                newsRepository.getBondNews(
                    true,
                    Date(),
                    "0",
                    24
                )
            "Hot Stuff" ->
                newsRepository.getHotStuffNews(true)
            "ETC\u00b4s" ->
                newsRepository.getEtcNews(
                    true,
                    Date(),
                    "0",
                    24
                )
            "ETF\u00b4s" ->
                newsRepository.getEtfNews(
                    true,
                    Date(),
                    "0",
                    24
                )
            "Fonds" ->
                newsRepository.getFundNews(
                    true,
                    Date(),
                    "0",
                    24
                )
            "Zertifikate" ->
                newsRepository.getDerivativeNews(
                    true,
                    Date(),
                    "0",
                    24
                )
            "Aktien" ->
                newsRepository.getShareNews(
                    true,
                    Date(),
                    "0",
                    24
                )
            else -> {
                // Unknown labels fall back to the same home news call as Top News, so any
                // unmatched setting still yields data.
                newsRepository.getHomeNews(true, Date(), "0", 24)
            }
        }
    }

    private val newsRepository: NewsListRepository
        get() = newsRepositoryLazy.value
}
