/*
 * Handles the news widget's lifecycle and its own broadcasts. Per-widget state lives in
 * preferences under keys suffixed with the widget id. Updates and resizes redraw the widgets and
 * schedule an auto-refresh alarm, and once per process they start NewsWidgetWorker. The worker's
 * update broadcast then makes each widget's list reload or resets its view. Taps on news items
 * either open the app or open an external URL, and removing the last widget cancels the alarm.
 */
package de.oblefen.net.widget.news

import app.widget.util.NewsWidgetHelper
import app.instrument.tabs.ServiceLocatorThunk
import E9.PrefsStore
import E9.UrlOpener
import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.c_2
import com.google.gson.reflect.TypeToken
import de.oblefen.net.R
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.loading.FastStartActivity
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import java.lang.reflect.Type
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import wb.LazyMode
import wb.LazyValue

class NewsWidget() : AppWidgetProvider(), KoinComponent {

    private val storage: LazyValue<PrefsStore> = c_2.D(
        LazyMode.SYNCHRONIZED,
        ServiceLocatorThunk(this, 21)
    ) as LazyValue<PrefsStore>

    override fun getKoin(): Koin = GlobalContext.get()

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // A resize or other options change redraws only this widget through onUpdate. The !!
        // throws if the manager is null.
        onUpdate(context, appWidgetManager!!, intArrayOf(appWidgetId))
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Keys are built from the id, so deleting widget 7 removes newsWidgetData7 and
        // newsWidgetNewsGroup7.
        for (i in appWidgetIds) {
            storage.value.remove2("newsWidgetData$i")
            storage.value.remove2("newsWidgetNewsGroup$i")
        }
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Runs once the last widget instance is gone. The alarm to cancel is found through the
        // pending intent NewsWidgetHelper builds for a null second argument.
        alarmManager.cancel(NewsWidgetHelper.createAutoRefreshIntent(context, null))
        super.onDisabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: ""
        // Matching uses contains, so any action that includes this string is handled here, not
        // just an exact match.
        if (action.contains("NewsWidget.INTENT_EXTRA_NEWS_ID")) {
            val externalUrl = intent.getStringExtra("NewsWidget.INTENT_EXTRA_NEWS_EXTERNAL_URL")
            // Without an external URL, the news id is stored, or -1 if the extra is missing, and
            // the app is launched. NEW_TASK is required because a receiver has no activity task to
            // start into.
            if (externalUrl == null || externalUrl.length == 0) {
                val newsId = intent.getIntExtra("NewsWidget.INTENT_EXTRA_NEWS_ID", -1)
                storage.value.putInt2(newsId, "NewsWidget.INTENT_EXTRA_NEWS_ID")
                val launchIntent = Intent(context, FastStartActivity::class.java)
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(launchIntent)
            } else {
                storage.value.remove2("NewsWidget.INTENT_EXTRA_NEWS_EXTERNAL_URL")
                storage.value.remove2("NewsWidget.INTENT_EXTRA_NEWS_ID")
                UrlOpener(context).openUrl(externalUrl)
            }
        } else if (action.contains("newsWidgetRefresh")) {
            val extras = intent.extras
            val widgetIds = extras?.getIntArray("appWidgetIds")
            // Only the exact action newsWidgetRefresh_Manuel first switches the listed widgets to
            // their error view. Any refresh action that carries widget ids then starts the worker.
            if (action == "newsWidgetRefresh_Manuel" && widgetIds != null) {
                for (widgetId in widgetIds) {
                    updateWidgetViews(context, true, widgetId)
                }
            }
            if (widgetIds != null) {
                requestRefresh(context, widgetIds)
            }
        } else if (action == "newsWidgetUpdateData") {
            val widgetIds = NewsWidgetHelper.getWidgetIds(context)
            for (widgetId in widgetIds) {
                // Non-empty stored data makes notifyAppWidgetViewDataChanged tell the list's
                // factory to reload. Without data, the list is shown again but nothing is
                // reloaded.
                if (storage.value.getString("newsWidgetData$widgetId", "").length > 0) {
                    val views = RemoteViews(context.packageName, R.layout.news_widget)
                    views.setViewVisibility(R.id.error, View.GONE)
                    views.setViewVisibility(R.id.news_widget_listview, View.VISIBLE)
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(
                        widgetId,
                        R.id.news_widget_listview
                    )
                    AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
                } else {
                    updateWidgetViews(context, false, widgetId)
                }
            }
        }

        Log.d("mywidget", action)
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    ) {
        NewsWidgetHelper.refreshWidgets(context, appWidgetIds)
        NewsWidgetHelper.scheduleAutoRefresh(context)

        // Only the first update in this process requests a data refresh.
        if (!refreshRequested && appWidgetIds != null) {
            refreshRequested = true
            requestRefresh(context, appWidgetIds)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    companion object {
        /** Starts NewsWidgetWorker for the given widgets; it loads their news and broadcasts the update. */
        fun requestRefresh(context: Context, widgetIds: IntArray) {
            // The unique name with REPLACE cancels any pending or running refresh, so only the
            // widget ids from the latest call are loaded.
            val request = OneTimeWorkRequest.Builder(NewsWidgetWorker::class.java)
                .setInputData(Data.Builder().putIntArray("appWidgetIds", widgetIds).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork("NewsWidgetWorker", ExistingWorkPolicy.REPLACE, request)
        }

        @JvmField
        val newsListType: Type =
            object : TypeToken<List<NewsInfo>>() {}.type

        @JvmField
        var refreshRequested = false

        @JvmStatic
        fun updateWidgetViews(context: Context, showError: Boolean, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.news_widget)
            views.setViewVisibility(R.id.error, if (showError) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.news_widget_listview, if (!showError) View.VISIBLE else View.GONE)
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
        }
    }
}
