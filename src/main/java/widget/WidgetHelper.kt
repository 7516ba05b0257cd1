/*
 * Draws and refreshes the market overview home-screen widgets. updateWidgets builds a RemoteViews
 * for each widget id and pushes it through AppWidgetManager. Each view shows either the progress
 * bar or the stack list, which is bound to the update service, and it wires the refresh button,
 * the settings button and a click template for list items. refreshWidgets redraws through
 * updateWidgets. scheduleAutoRefresh sets up a repeating alarm that fires the broadcast from
 * createRefreshIntent, but only when no matching broadcast already exists. On Android 12 (S) and
 * later every PendingIntent gets FLAG_MUTABLE, because that platform requires an explicit
 * mutability flag.
 */
package widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import de.oblefen.net.R
import android.widget.RemoteViews

import de.oblefen.net.widget.marketOverview.MarketOverviewWidget
import de.oblefen.net.widget.marketOverview.MarketOverviewWidgetConfigureActivity
import de.oblefen.net.widget.marketOverview.MarketOverviewWidgetUpdateService

import log.AppLog

object WidgetHelper {
    private const val ACTION_REFRESH_MANUEL = "marketOverviewWidgetRefresh_Manuel"
    private const val ACTION_REFRESH_AUTO = "marketOverviewWidgetRefresh_Auto"
    private const val ACTION_OPEN_INSTRUMENT = "MarketOverviewWidget.INTENT_ACTION_OPEN_INSTRUMENT"
    /**
     * 180000 ms is 3 minutes, used both as the delay before the first alarm and as the repeat
     * interval.
     */
    private const val AUTO_REFRESH_INTERVAL_MILLIS = 180000L

    @JvmStatic
    fun updateWidgets(context: Context, widgetIds: IntArray? = null, isLoading: Boolean = false) {
        // A null argument means every placed widget of this provider. An empty array updates
        // nothing.
        val widgetIdsToUpdate = widgetIds ?: getWidgetIds(context)

        widgetIdsToUpdate.forEach {
            val rv = RemoteViews(context.packageName, R.layout.market_overview_widget)

            // content view
            rv.setViewVisibility(R.id.widget_progress, if (isLoading) View.VISIBLE else View.GONE)
            rv.setViewVisibility(R.id.stack_view, if (isLoading) View.GONE else View.VISIBLE)

            //set up list adapter
            val list = Intent(context, MarketOverviewWidgetUpdateService::class.java)
            list.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, it)
            // Putting the intent's own URI form into its data makes the intents for different
            // widget ids unequal under Intent.filterEquals. Without it, the system could reuse one
            // list adapter for all widgets.
            list.data = Uri.parse(list.toUri(Intent.URI_INTENT_SCHEME))
            rv.setRemoteAdapter(R.id.stack_view, list)

            // set up refresh button
            val refreshIntent = Intent(
                context,
                MarketOverviewWidget::class.java
            ).setAction(ACTION_REFRESH_MANUEL)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(it))
            // View.generateViewId gives each PendingIntent a fresh request code. As a result,
            // FLAG_UPDATE_CURRENT never overwrites the widget-id extra of another widget's refresh
            // intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                rv.setOnClickPendingIntent(
                    R.id.refresh,
                    PendingIntent.getBroadcast(
                        context,
                        View.generateViewId(),
                        refreshIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                )
            } else {
                rv.setOnClickPendingIntent(
                    R.id.refresh,
                    PendingIntent.getBroadcast(
                        context,
                        View.generateViewId(),
                        refreshIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }

            // set up settings button
            val configIntent = Intent(context, MarketOverviewWidgetConfigureActivity::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, it)
            // The fresh request code keeps each widget's settings PendingIntent separate, so each
            // widget opens the configure screen with its own id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                rv.setOnClickPendingIntent(
                    R.id.btnSettings,
                    PendingIntent.getActivity(
                        context,
                        View.generateViewId(),
                        configIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                )

            } else {
                rv.setOnClickPendingIntent(
                    R.id.btnSettings,
                    PendingIntent.getActivity(
                        context,
                        View.generateViewId(),
                        configIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }

            // List items supply fill-in intents that are merged into this template when tapped.
            // The data URI again makes the template differ per widget id.
            val clickIntentTemplate = Intent(context, MarketOverviewWidget::class.java).apply {
                action = ACTION_OPEN_INSTRUMENT
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, it)
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            // The request code is fixed at 0, so it is the per-widget data URI alone that keeps
            // these templates from replacing one another.
            val clickPendingIntentTemplate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    clickIntentTemplate,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    clickIntentTemplate,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            rv.setPendingIntentTemplate(R.id.stack_view, clickPendingIntentTemplate)

            //  update widget
            AppWidgetManager.getInstance(context).updateAppWidget(it, rv)
        }
    }

    /**
     * Redraws the market overview widgets. With bit 2 of flags set every placed widget is redrawn,
     * whatever ids are given; the list is shown, not the progress bar.
     */
    @JvmStatic
    @JvmOverloads
    fun refreshWidgets(context: Context, widgetIds: IntArray? = null, flags: Int = 0) {
        updateWidgets(context, if ((flags and 2) != 0) null else widgetIds, false)
    }

    @JvmStatic
    fun scheduleAutoRefresh(context: Context) {
        // These ids are fixed into the alarm's extras when it is first scheduled. While that alarm
        // exists, later calls reschedule nothing, so the extras stay as they were.
        val widgetIds = getWidgetIds(context)

        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val flag = PendingIntent.FLAG_NO_CREATE or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        // FLAG_NO_CREATE returns null instead of creating, so a non-null result means a matching
        // broadcast (same component, action and mutability as createRefreshIntent's) exists and
        // no second alarm is scheduled.
        val isAlreadyRunning =
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, MarketOverviewWidget::class.java)
                    .apply { action = ACTION_REFRESH_AUTO },
                flag
            ) != null

        if (!isAlreadyRunning) {
            try {
                // RTC fires on wall-clock time and does not wake a sleeping device. Inexact
                // repeating lets the system batch the alarms, so the first firing comes roughly 3
                // minutes from now and later ones roughly every 3 minutes.
                mgr.setInexactRepeating(
                    AlarmManager.RTC,
                    System.currentTimeMillis() + AUTO_REFRESH_INTERVAL_MILLIS,
                    AUTO_REFRESH_INTERVAL_MILLIS,
                    createRefreshIntent(context, widgetIds)
                )
            } catch (e: IllegalStateException) {
                // A failed scheduling is only logged; no alarm is set, and the next call will try
                // again, since the existence check will still find nothing.
                AppLog.tag("ERROR scheduleAutoAlarm")
                AppLog.e(e)
            }
        }
    }

    @JvmStatic
    fun getWidgetIds(context: Context): IntArray {
        // Returns the ids of all placed instances of the widget provider, or an empty array when
        // none are placed.
        return AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(
                context,
                MarketOverviewWidget::class.java
            )
        )
    }

    @JvmStatic
    fun createRefreshIntent(
        context: Context,
        widgetIds: IntArray?
    ): PendingIntent {
        val intent = Intent(
            context,
            MarketOverviewWidget::class.java
        ).apply {
            // With null ids the intent carries no widget-id extra at all.
            widgetIds?. let { putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, it)}
            action = ACTION_REFRESH_AUTO
        }

        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent and creates a new
            // one, so fresh widget-id extras take effect. Anyone still holding the old
            // PendingIntent can no longer send it.
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }

        // The non-null assertion holds because getBroadcast returns null only when FLAG_NO_CREATE
        // is passed, and it is not passed here.
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            flags
        )!!
    }
}
