/*
 * Keeps an in-memory news list that onDataSetChanged rebuilds from a JSON string in the preference
 * store and onDestroy empties. getCount and getViewAt read that list by position. Rows show the
 * store as of the last onDataSetChanged call, not as it is now.
 */
package L9

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.actions.PrefsStore
import com.google.gson.Gson
import de.oblefen.net.R
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.widget.news.NewsWidget
import java.util.Date

/**
 * Feeds the news widget's list: one row per news stored for the widget under
 * "newsWidgetData<id>". A tap on a row fills the widget's click template with the news id and its
 * external URL.
 */
class NewsRemoteViewsFactory(
    private val context: Context,
    private val intent: Intent,
    private val storage: PrefsStore,
    private val numberFormatter: NumberFormatter,
    private val dateFormatter: DateFormatter,
) : RemoteViewsService.RemoteViewsFactory {

    private val news = mutableListOf<NewsInfo>()

    override fun onCreate() {}

    override fun onDataSetChanged() {
        // A missing widget id falls back to 0, so the key read is newsWidgetData0.
        val key = "newsWidgetData" + intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        val json = storage.getString(key, "")
        news.clear()
        // getString's default of "" also covers an absent key, and either way the list stays empty
        // without calling Gson.
        if (json.isNotEmpty()) {
            news.addAll(Gson().fromJson<List<NewsInfo>>(json, NewsWidget.newsListType))
        }
    }

    override fun onDestroy() {
        news.clear()
    }

    override fun getCount(): Int = news.size

    override fun getViewAt(position: Int): RemoteViews {
        val row = RemoteViews(context.packageName, R.layout.news_widget_item)
        // A position past the list end, for example after a refresh shrank it, returns the bare
        // row layout instead of throwing.
        val item = news.getOrNull(position) ?: return row
        row.setTextViewText(R.id.news_widget_item_headline, item.headline)
        row.setTextViewText(R.id.news_widget_item_date, dateFormatter.formatRelative(Date(item.date)))
        // The click carries only extras, and the widget's template intent supplies the action and
        // the target.
        row.setOnClickFillInIntent(
            R.id.news_widget_item,
            Intent()
                .putExtra("NewsWidget.INTENT_EXTRA_NEWS_ID", item.id)
                .putExtra("NewsWidget.INTENT_EXTRA_NEWS_EXTERNAL_URL", item.externalUrl)
        )
        return row
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true
}
