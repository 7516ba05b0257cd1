/*
 * Runs as a WorkManager coroutine job that fetches the market overview and stores its instrument
 * groups as JSON in preferences under one fixed key. It then sends an explicit broadcast to
 * MarketOverviewWidget so the widget can reload from that stored copy. A non-success result or any
 * thrown exception ends the job with failure rather than retry, and the previously stored JSON is
 * left as it was.
 */
package de.oblefen.net.widget.marketOverview

import app.instrument.tabs.ServiceLocatorThunk
import E9.PrefsStore
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.bumptech.glide.c_2
import com.google.gson.Gson
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.InstrumentGroupRepository
import wb.LazyMode
import wb.LazyValue

class MarketOverviewWidgetWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    private val instrumentGroupRepository: LazyValue<InstrumentGroupRepository> = c_2.D(
        LazyMode.SYNCHRONIZED,
        ServiceLocatorThunk(this, 19)
    ) as LazyValue<InstrumentGroupRepository>
    private val storage: LazyValue<PrefsStore> = c_2.D(
        LazyMode.SYNCHRONIZED,
        ServiceLocatorThunk(this, 20)
    ) as LazyValue<PrefsStore>

    override suspend fun doWork(): ListenableWorker.Result {
        try {
            val result = instrumentGroupRepository.value.getMarketOverview(true)
            if (result !is de.oblefen.net.data.model.Result.Success) {
                return ListenableWorker.Result.failure()
            }

            val gson = Gson()

            val instrumentGroups = result.data.instrumentGroups
            // The explicit list type from MarketOverviewWidget keeps the element type that erasure
            // would hide from Gson. Whoever reads marketOverviewWidgetData must use the same type.
            val jsonString = gson.toJson(instrumentGroups, MarketOverviewWidget.instrumentGroupType)
            storage.value.putString2("marketOverviewWidgetData", jsonString)

            val intent = Intent(applicationContext, MarketOverviewWidget::class.java)
                .setAction("marketOverviewUpdateData")

            applicationContext.sendBroadcast(intent)

            return ListenableWorker.Result.success()
        } catch (exception: Exception) {
            return ListenableWorker.Result.failure()
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
