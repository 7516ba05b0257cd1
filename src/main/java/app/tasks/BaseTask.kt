package app.tasks

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import de.oblefen.net.widget.news.NewsWidget

/** Steps the widget set-up runs when it is done. */
object BaseTask {
    /** Publishes the configured widgets to the news widget provider as an APPWIDGET_UPDATE with their ids. */
    @JvmStatic
    fun publishResult(context: Context, appWidgetIds: IntArray) {
        context.sendBroadcast(
            Intent(context, NewsWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
        )
    }
}
