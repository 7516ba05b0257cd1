/*
 * Drives the market overview home screen widget. Updates and refresh broadcasts schedule a
 * network-bound MarketOverviewWidgetWorker as unique work. A "marketOverviewUpdateData" broadcast
 * filters the stored group data into a per-widget instrument list and tells the stack view to
 * reload. Group choices live in the PreferenceStore under
 * "<widgetId>marketOverviewWidget_showInstrumentGroups"; the configure activity writes them and
 * onDeleted removes them. An open-instrument broadcast stores the instrument's fields and starts
 * FastStartActivity, while setLoadingState switches a widget between its progress view and its
 * stack view.
 */
package de.oblefen.net.widget.marketOverview

import E9.PreferenceStore
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.oblefen.net.R
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.InstrumentGroup
import de.oblefen.net.loading.FastStartActivity
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import widget.WidgetHelper

/**
 * Implementation of App Widget functionality.
 */
class MarketOverviewWidget : AppWidgetProvider(), KoinComponent {

    /**
     * Resolved lazily from the global Koin instance, so Koin must be started before onDeleted or
     * onReceive use it.
     */
    private val store: PreferenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<PreferenceStore>()
    }

    override fun getKoin(): Koin = GlobalContext.get()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        WidgetHelper.updateWidgets(context, appWidgetIds)
        WidgetHelper.scheduleAutoRefresh(context)

        // didRunOnce lives in the companion object, so the work is enqueued only on the first
        // onUpdate in a process; REPLACE cancels any pending request with the same name.
        if (!didRunOnce) {
            didRunOnce = true
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val requestBuilder = OneTimeWorkRequest.Builder(MarketOverviewWidgetWorker::class.java)
            requestBuilder.setConstraints(constraints)
            val myWorkRequest = requestBuilder.build()
            WorkManager.getInstance(context).enqueueUniqueWork("MarketOverviewWidgetWorker", ExistingWorkPolicy.REPLACE, myWorkRequest)
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * A resize reruns the whole onUpdate path for just this widget; appWidgetManager must not be
     * null here.
     */
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle) {
        // widget size or options were changed
        onUpdate(context, appWidgetManager!!, intArrayOf(appWidgetId));
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // When the user deletes the widget, delete the preference associated with it.
        appWidgetIds.forEach {
            // The key format matches the configure activity, e.g. widget 7 uses
            // "7marketOverviewWidget_showInstrumentGroups".
            store.remove2("${it}marketOverviewWidget_showInstrumentGroups")
        }
        super.onDeleted(context, appWidgetIds);
    }

    override fun onDisabled(context: Context) {
        // Cancel any pending alarms
        val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Runs when the last widget instance is removed, and cancels the alarm that matches the
        // intent WidgetHelper.createRefreshIntent builds without a widget id.
        alarm.cancel(WidgetHelper.createRefreshIntent(context, null))
        super.onDisabled(context);
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing action becomes an empty string, which matches none of the branches below and
        // is only logged.
        val action = intent.action ?: ""

        if (action.startsWith("MarketOverviewWidget.INTENT_ACTION_OPEN_INSTRUMENT")) {
            // Missing extras become -1 or an empty string, and all four values go to the
            // PreferenceStore instead of the activity intent.
            val instrumentId = intent.getIntExtra("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_ID", -1)
            val instrumentType = intent.getIntExtra("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_TYPE", -1)
            val instrumentName = intent.getStringExtra("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_NAME") ?: ""
            val instrumentCurrency = intent.getStringExtra("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_CURRENCY") ?: ""

            store.putInt2(instrumentId, "MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_ID")
            store.putInt2(instrumentType, "MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_TYPE")
            store.putString2("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_NAME", instrumentName)
            store.putString2("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_CURRENCY", instrumentCurrency)

            // start activity from here
            val startFastActivity = Intent(context, FastStartActivity::class.java).apply {
                // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TOP
                // clears activities above an existing FastStartActivity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }

            context.startActivity(startFastActivity)
        } else if (action.startsWith("marketOverviewWidgetRefresh")) {
            val extras = intent.extras
            val widgetIds = extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
            // Only the manual refresh action that carries widget ids shows the progress view
            // first; every refresh action enqueues the worker.
            if (action.equals("marketOverviewWidgetRefresh_Manuel") && widgetIds != null) {
                widgetIds.forEach {
                    setLoadingState(context, true, it)
                }
            }

            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val requestBuilder = OneTimeWorkRequest.Builder(MarketOverviewWidgetWorker::class.java)
            requestBuilder.setConstraints(constraints)
            val myWorkRequest = requestBuilder.build()
            // It uses the same name and REPLACE as in onUpdate, so it replaces an earlier request
            // that has not finished.
            WorkManager.getInstance(context).enqueueUniqueWork("MarketOverviewWidgetWorker", ExistingWorkPolicy.REPLACE, myWorkRequest)

        } else if (action.equals("marketOverviewUpdateData")) {
            // Each widget filters the same shared data by its own group choice.
            val widgetIds = WidgetHelper.getWidgetIds(context)
            widgetIds.forEach { widgetId ->
                val savedList: ArrayList<Instrument> = arrayListOf()
                // An empty choice string means no selection was saved, and then all groups are
                // kept.
                val json = store.getString("${widgetId}marketOverviewWidget_showInstrumentGroups", "")

                val jsonIn = store.getString("marketOverviewWidgetData", "")
                // Without shared data the widget only leaves its loading state, and the stack view
                // stays unchanged.
                if (jsonIn.isNotEmpty()) {
                    val instrumentGroups = Gson().fromJson<List<InstrumentGroup>>(jsonIn, instrumentGroupType)

                    instrumentGroups.forEach {
                        // An exact name check: with "Indizes;Devisen" only the groups named Indizes
                        // and Devisen are kept.
                        if (json.isEmpty() || json.split(";").contains(it.name)) {
                            it.instruments.forEach { instrument ->
                                savedList.add(instrument)
                            }
                        }
                    }

                    val packageName = context.packageName
                    val remoteViews = RemoteViews(packageName, R.layout.market_overview_widget)
                    remoteViews.setViewVisibility(R.id.widget_progress, View.GONE)
                    remoteViews.setViewVisibility(R.id.stack_view, View.VISIBLE)

                    // A partial update changes only these two visibilities and keeps the widget's
                    // other view settings.
                    AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, remoteViews)

                    // Serialised with instrumentType so the list reads back as a List<Instrument>.
                    val instrumentList = Gson().toJson(savedList, instrumentType)
                    // Stored per widget, e.g. "marketOverviewWidgetData7". This must happen before
                    // the notify below, which makes the stack view reload.
                    store.putString2("marketOverviewWidgetData$widgetId", instrumentList)
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetId, R.id.stack_view)
                } else {
                    setLoadingState(context, false, widgetId)
                }
            }
        }

        Log.d("mywidget", action)
        super.onReceive(context, intent)
    }

    companion object {
        /**
         * Resets whenever the process starts again.
         */
        private var didRunOnce = false
        /**
         * These TypeTokens carry the generic element types that Gson needs to rebuild the lists.
         */
        val instrumentGroupType = object : TypeToken<List<InstrumentGroup>>() {}.type
        val instrumentType = object : TypeToken<List<Instrument>>() {}.type

        /**
         * Updates the GUI to show loading indicator or widget content.
         */
        fun setLoadingState(context: Context, state: Boolean, widgetId: Int) {
            // Only these two visibilities are sent: true shows the progress view and hides the
            // stack view, and false does the reverse.
            val remoteViews = RemoteViews(context.packageName, R.layout.market_overview_widget)
            remoteViews.setViewVisibility(R.id.widget_progress, if (state) View.VISIBLE else View.GONE)
            remoteViews.setViewVisibility(R.id.stack_view, if (state) View.GONE else View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, remoteViews)
        }
    }
}
