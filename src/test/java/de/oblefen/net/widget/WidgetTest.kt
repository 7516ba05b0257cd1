package de.oblefen.net.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.FrameLayout
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.actions.PrefsStore
import de.oblefen.net.R
import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.loading.AppStart
import de.oblefen.net.widget.marketOverview.MarketOverviewWidget
import de.oblefen.net.widget.marketOverview.MarketOverviewWidgetUpdateService
import de.oblefen.net.widget.marketOverview.MarketOverviewWidgetWorker
import de.oblefen.net.widget.news.NewsWidget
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
    private fun params(input: Data = Data.EMPTY) = WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
        WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
    )

    /** Places widget [id] of [provider], runs its worker, then reads the texts [text] of the rows the host gets from [service]. */
    private fun rows(provider: Class<*>, id: Int, worker: CoroutineWorker, service: Class<out RemoteViewsService>, text: Int): List<String> {
        val main = AppStart.mainScreen()
        shadowOf(AppWidgetManager.getInstance(main)).bindAppWidgetId(id, ComponentName(main, provider))
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        AppStart.idle()
        val factory = Robolectric.setupService(service).onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))!!
        factory.onDataSetChanged()
        return (0 until factory.count).map { factory.getViewAt(it).apply(main, FrameLayout(main)).findViewById<TextView>(text).text.toString() }
    }

    @Test
    fun marketOverviewWidgetListsTheServersInstruments() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(
            listOf("Bayer AG", "Siemens AG", "DAX", "Dow Jones", "Goldpreis", "Euro - US-Dollar"),
            rows(MarketOverviewWidget::class.java, 7, MarketOverviewWidgetWorker(app, params()),
                MarketOverviewWidgetUpdateService::class.java, R.id.widget_marketoverview_instrument_row_name)
        )
    }

    @Test
    fun newsWidgetListsTheChosenGroupsNews() {
        val app = RuntimeEnvironment.getApplication()
        val worker = NewsWidgetWorker(app, params(Data.Builder().putIntArray("appWidgetIds", intArrayOf(8)).build()))
        GlobalContext.get().get<PrefsStore>().putString2("newsWidgetNewsGroup8", "Top News")
        assertEquals(
            listOf("DAX schliesst fester", "Bayer mit neuer Studie", "Gold auf Rekordkurs", "Euro wertet auf", "Bitcoin schwankt", "Siemens hebt Prognose"),
            rows(NewsWidget::class.java, 8, worker, NewsWidgetUpdateService::class.java, R.id.news_widget_item_headline)
        )
    }

    @Test
    fun cleanupWorkerDropsCacheRowsOlderThanADay() {
        val main = AppStart.mainScreen()
        val db = GlobalContext.get().get<RoomDb>()
        runBlocking(Dispatchers.IO) { // off the main thread, as WorkManager runs it
            db.homeDao().insert(db.homeDao().getHome()!!.copy(modStamp = System.currentTimeMillis() - 25 * 3600_000L))
            assertEquals(ListenableWorker.Result.success(), ClearRoomDBWorker(main, params()).doWork())
            assertNull(db.homeDao().getHome())
            assertNotNull(db.definitionsDao().getDefinitions())
        }
    }
}
