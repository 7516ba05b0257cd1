/*
 * Supplies the news widget's list items. When the system binds this service, onGetViewFactory
 * builds a NewsRemoteViewsFactory from the intent and the values of three lazy fields. A
 * configuration change redraws every news widget through NewsWidgetHelper.
 */
package de.oblefen.net.widget.news

import app.widget.util.NewsWidgetHelper
import app.instrument.tabs.ServiceLocatorThunk
import E9.DateFormatter
import E9.NumberFormatter
import E9.PrefsStore
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import L9.NewsRemoteViewsFactory
import org.koin.core.context.GlobalContext
import android.content.Intent
import android.content.res.Configuration
import android.widget.RemoteViewsService
import com.bumptech.glide.c_2
import wb.LazyMode
import wb.LazyValue

class NewsWidgetUpdateService() : RemoteViewsService(), KoinComponent {

    private val storage: LazyValue<PrefsStore> = c_2.D(
        LazyMode.SYNCHRONIZED,
        ServiceLocatorThunk(this, 22)
    ) as LazyValue<PrefsStore>
    private val repository: LazyValue<NumberFormatter> = c_2.D(
        LazyMode.SYNCHRONIZED,
        ServiceLocatorThunk(this, 23)
    ) as LazyValue<NumberFormatter>
    private val dataSource: LazyValue<DateFormatter> = c_2.D(
        LazyMode.SYNCHRONIZED,
        ServiceLocatorThunk(this, 24)
    ) as LazyValue<DateFormatter>

    /**
     * The lazy fields resolve through the global Koin context, which must already be started when
     * onGetViewFactory runs.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NewsWidgetHelper.refreshWidgets(applicationContext)
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory? {
        // Each call passes whatever the three lazy fields yield at that moment, together with the
        // binding intent.
        return NewsRemoteViewsFactory(this, intent, storage.value, repository.value, dataSource.value)
    }
}
