/*
 * Robolectric tests for the two home-screen widgets and the cleanup worker. Each widget test binds
 * an id to a provider and calls the widget's worker directly. It then reads the rows through the
 * widget's RemoteViewsService factory, as a host would. The tap tests also place the list's
 * adapter by hand, click the first row and follow the splash into the main screen. Widget data
 * comes from the PrefsStore and RoomDb in Koin's GlobalContext, so a pref key such as
 * "newsWidgetNewsGroup10" must be set before the worker that reads it runs.
 */
package de.oblefen.net.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.AdapterView
import android.widget.AdapterViewAnimator
import android.widget.BaseAdapter
import de.oblefen.net.loading.FastStartActivity
import de.oblefen.net.ui.activity.MainActivity
import instrument.detail.MainDetailInstrumentFragment
import news.detail.NewsDetailMainFragment
import org.junit.Assert.assertTrue
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import android.content.ComponentName
import android.content.Intent
import android.widget.FrameLayout
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.actions.PrefsStore
import de.oblefen.net.R
import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.loading.AppStart
import de.oblefen.net.widget.marketOverview.MarketOverviewWidget
import de.oblefen.net.widget.marketOverview.MarketOverviewWidgetConfigureActivity
import de.oblefen.net.widget.marketOverview.MarketOverviewWidgetUpdateService
import de.oblefen.net.widget.marketOverview.MarketOverviewWidgetWorker
import de.oblefen.net.widget.news.NewsWidget
import de.oblefen.net.widget.news.NewsWidgetConfigureActivity
import de.oblefen.net.widget.news.NewsWidgetUpdateService
import de.oblefen.net.widget.news.NewsWidgetWorker
import de.oblefen.net.worker.ClearRoomDBWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executors

/** The home-screen widgets and the cache cleanup worker, run as WorkManager and the widget host run them. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    /**
     * Each call gets a random work id, run attempt 0 and fresh single-thread executors. Its
     * progress and foreground updaters hand back new futures that nothing sets.
     */
    private fun params(input: Data = Data.EMPTY) = WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
        WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
    )

    /** Places widget [id] of [provider], runs its worker, then reads the texts [text] of the rows the host gets from [service]. */
    private fun rows(provider: Class<*>, id: Int, worker: CoroutineWorker, service: Class<out RemoteViewsService>, text: Int): List<String> {
        val main = AppStart.mainScreen()
        // The id is bound before the worker runs, so the widget manager already knows it when the
        // worker updates the widget.
        shadowOf(AppWidgetManager.getInstance(main)).bindAppWidgetId(id, ComponentName(main, provider))
        // doWork is called directly rather than through WorkManager, and anything but success
        // fails the test before any row is read.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        AppStart.idle()
        // The factory is picked by the id in the extra. A null factory ends the test with a
        // NullPointerException here.
        val factory = Robolectric.setupService(service).onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))!!
        // onDataSetChanged is called before count, in the order a host uses.
        factory.onDataSetChanged()
        // Each row's RemoteViews is inflated into a throwaway FrameLayout and its text read by id.
        // A row without that TextView throws, and a factory with count 0 gives an empty list.
        return (0 until factory.count).map { factory.getViewAt(it).apply(main, FrameLayout(main)).findViewById<TextView>(text).text.toString() }
    }

    /**
     * Taps the first row of widget [id] as the host does (the list's intent template filled in by
     * the row), follows the splash it starts into the main screen and returns that screen.
     */
    private fun tapFirstRow(provider: AppWidgetProvider, id: Int, list: Int, service: Class<out RemoteViewsService>): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // The system updates a placed widget; the provider sets up its list there.
        provider.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        AppStart.idle(500)
        // The unchecked cast lets the test set the hand-made adapter below.
        @Suppress("UNCHECKED_CAST")
        val widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById<AdapterView<*>>(list) as AdapterView<Adapter>
        val factory = Robolectric.setupService(service).onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))!!
        factory.onDataSetChanged()
        // The host fills the list from the factory, marking the rows as a collection's children.
        widget.adapter = object : BaseAdapter() {
            override fun getCount() = factory.count
            override fun getItem(position: Int) = position
            override fun getItemId(position: Int) = position.toLong()
            // convertView is ignored, so each call builds the row anew.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) = factory.getViewAt(position)
                .also { ReflectionHelpers.callInstanceMethod<Any>(it, "addFlags", ClassParameter.from(Int::class.java, 2)) }.apply(app, parent)
        }
        (widget as? AdapterViewAnimator)?.displayedChild = 0
        // Measuring and laying out at a fixed 400x800 creates the rows as children. Without the
        // layout pass, currentView and getChildAt(0) would be null.
        widget.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        widget.layout(0, 0, 400, 800)
        // A StackView clicks its displayed child, set to 0 above. Another AdapterView clicks its
        // first laid-out child, at position 0 with id 0.
        widget.performItemClick((widget as? AdapterViewAnimator)?.currentView ?: widget.getChildAt(0), 0, 0)
        AppStart.idle(500)
        val next = shadowOf(app).nextStartedActivity
        // The row's click must start the splash first, not the main screen.
        assertEquals(FastStartActivity::class.java.name, next.component?.className)
        // The splash is built from the started intent, so the row's extras reach it.
        val splash = Robolectric.buildActivity(FastStartActivity::class.java, next).setup().get()
        var main = shadowOf(splash).nextStartedActivity
        // Polls for up to 10 seconds of wall time, 100 ms of idling at a time, until the splash
        // starts its next activity.
        val end = System.currentTimeMillis() + 10000
        while (main == null && System.currentTimeMillis() < end) { AppStart.idle(100); main = shadowOf(splash).nextStartedActivity }
        val screen = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // The long idle gives the main screen time to open the row's detail before callers inspect
        // it.
        AppStart.idle(12000)
        return screen
    }

    @Test
    fun marketOverviewWidgetRowOpensItsInstrument() {
        val app = RuntimeEnvironment.getApplication()
        // This run only fills widget 9's data, so its returned rows are not checked.
        rows(MarketOverviewWidget::class.java, 9, MarketOverviewWidgetWorker(app, params()),
            MarketOverviewWidgetUpdateService::class.java, R.id.widget_marketoverview_instrument_row_name)
        val main = tapFirstRow(MarketOverviewWidget(), 9, R.id.stack_view, MarketOverviewWidgetUpdateService::class.java)
        val detail = main.navigator.getCurrentFragment()
        assertTrue("$detail", detail is MainDetailInstrumentFragment)
        // "Bayer AG" is the first row in the listing test's order, so tapping row 0 must open that
        // instrument.
        assertEquals("Bayer AG", (detail as MainDetailInstrumentFragment).instrument.baseData.name)
    }

    @Test
    fun newsWidgetRowOpensItsArticle() {
        val app = RuntimeEnvironment.getApplication()
        // The group is saved under this widget's id before the worker runs, so the worker finds a
        // group to load.
        GlobalContext.get().get<PrefsStore>().putString2("newsWidgetNewsGroup10", "Top News")
        // The worker is told which widget ids to refresh through the "appWidgetIds" input array,
        // here just 10.
        rows(NewsWidget::class.java, 10, NewsWidgetWorker(app, params(Data.Builder().putIntArray("appWidgetIds", intArrayOf(10)).build())),
            NewsWidgetUpdateService::class.java, R.id.news_widget_item_headline)
        val main = tapFirstRow(NewsWidget(), 10, R.id.news_widget_listview, NewsWidgetUpdateService::class.java)
        val detail = main.navigator.getCurrentFragment()
        assertTrue("$detail", detail is NewsDetailMainFragment)
        // The article, known by its id alone, is headed by its headline.
        assertTrue(de.oblefen.net.solremex.UserSteps.texts((detail as NewsDetailMainFragment).selectedFragment!!.requireView()).contains("DAX schliesst fester"))
    }

    @Test
    fun marketOverviewWidgetListsTheServersInstruments() {
        val app = RuntimeEnvironment.getApplication()
        // The names and their order are the rows the factory yields after the worker has loaded
        // the server's instruments.
        assertEquals(
            listOf("Bayer AG", "Siemens AG", "DAX", "Dow Jones", "Goldpreis", "Euro - US-Dollar", "Bitcoin - Euro"),
            rows(MarketOverviewWidget::class.java, 7, MarketOverviewWidgetWorker(app, params()),
                MarketOverviewWidgetUpdateService::class.java, R.id.widget_marketoverview_instrument_row_name)
        )
    }

    @Test
    fun newsWidgetListsTheChosenGroupsNews() {
        val app = RuntimeEnvironment.getApplication()
        val worker = NewsWidgetWorker(app, params(Data.Builder().putIntArray("appWidgetIds", intArrayOf(8)).build()))
        // Set after the worker is built but before rows calls doWork, which is early enough.
        GlobalContext.get().get<PrefsStore>().putString2("newsWidgetNewsGroup8", "Top News")
        assertEquals(
            listOf("DAX schliesst fester", "Bayer mit neuer Studie", "Gold auf Rekordkurs", "Euro wertet auf", "Bitcoin schwankt", "Siemens hebt Prognose"),
            rows(NewsWidget::class.java, 8, worker, NewsWidgetUpdateService::class.java, R.id.news_widget_item_headline)
        )
    }

    /** The configure screen's save keeps the widget's list set up (its rows' clicks) in the views a host shows once it returns. */
    @Test
    fun marketOverviewWidgetSaveKeepsItsList() {
        val main = AppStart.mainScreen()
        val manager = shadowOf(AppWidgetManager.getInstance(main))
        // The widget's view is made from the views its provider gave last: the save's.
        manager.bindAppWidgetId(12, ComponentName(main, MarketOverviewWidget::class.java))
        // The save runs with id 12 in the extra, so it updates the widget bound just above.
        Robolectric.buildActivity(MarketOverviewWidgetConfigureActivity::class.java, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 12))
            .setup().get().binding.saveButton.performClick()
        // A list whose click listener the save had lost would give null here.
        assertNotNull(manager.getViewFor(12).findViewById<AdapterView<*>>(R.id.stack_view).onItemClickListener)
    }

    /** The configure screen's save starts the worker that loads the chosen group's news for the widget. */
    @Test
    fun newsWidgetSaveLoadsTheChosenGroupsNews() {
        val main = AppStart.mainScreen()
        // Placed as a home screen does: the system's update first, whose one refresh a process makes finds no group yet.
        val id = shadowOf(AppWidgetManager.getInstance(main)).createWidget(NewsWidget::class.java, R.layout.news_widget)
        // takeIf makes the check null until every unique NewsWidgetWorker run has finished. With
        // no runs at all, all() is true at once.
        AppStart.until { WorkManager.getInstance(main).getWorkInfosForUniqueWork("NewsWidgetWorker").get().all { it.state.isFinished }.takeIf { it } }
        val configure = Robolectric.buildActivity(NewsWidgetConfigureActivity::class.java, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        // Choosing the stocks group, so the saved data must hold a stocks headline.
        configure.binding.radioStocks.performClick()
        configure.binding.saveButton.performClick()
        val prefs = GlobalContext.get().get<PrefsStore>()
        // ifEmpty turns the default "" into null, so the wait lasts until the worker has written
        // this widget's data.
        assertTrue(AppStart.until { prefs.getString("newsWidgetData$id", "").ifEmpty { null } }.contains("Siemens hebt Prognose"))
    }

    @Test
    fun cleanupWorkerDropsCacheRowsOlderThanADay() {
        val main = AppStart.mainScreen()
        val db = GlobalContext.get().get<RoomDb>()
        runBlocking(Dispatchers.IO) { // off the main thread, as WorkManager runs it
            // getHome must already hold a row, or !! throws. The copy is stamped 25 hours back
            // (90,000,000 ms), past the 24-hour cutoff of 86,400,000 ms.
            db.homeDao().insert(db.homeDao().getHome()!!.copy(modStamp = System.currentTimeMillis() - 25 * 3600_000L))
            assertEquals(ListenableWorker.Result.success(), ClearRoomDBWorker(main, params()).doWork())
            assertNull(db.homeDao().getHome())
            // Only the aged home row goes. The definitions row, not aged here, must remain.
            assertNotNull(db.definitionsDao().getDefinitions())
        }
    }
}
