/*
 * Supplies the market overview widget's list views. The system binds this service and calls
 * onGetViewFactory, which builds a MarketOverviewWidgetFactory from the intent and the values of
 * the three lazy fields. A configuration change, such as a new orientation or locale, makes
 * WidgetHelper.refreshWidgets redraw the widgets.
 */
package de.oblefen.net.widget.marketOverview

import app.instrument.tabs.ServiceLocatorThunk
import E9.PrefsStore
import E9.DateFormatter
import E9.NumberFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import widget.marketoverview.MarketOverviewWidgetFactory
import org.koin.core.context.GlobalContext
import android.content.Intent
import android.content.res.Configuration
import android.widget.RemoteViewsService
import com.bumptech.glide.c_2
import widget.WidgetHelper
import wb.LazyMode
import wb.LazyValue

class MarketOverviewWidgetUpdateService() : RemoteViewsService(), KoinComponent {

    /**
     * All three lazy fields are read only in onGetViewFactory, and each factory receives whatever
     * they yield at that moment.
     */
    private val storage: LazyValue<PrefsStore> = c_2.D(
        LazyMode.SYNCHRONIZED,
        ServiceLocatorThunk(this, 16)
    ) as LazyValue<PrefsStore>
    private val repository: LazyValue<NumberFormatter> = c_2.D(
        LazyMode.SYNCHRONIZED,
        ServiceLocatorThunk(this, 17)
    ) as LazyValue<NumberFormatter>
    private val dataSource: LazyValue<DateFormatter> = c_2.D(
        LazyMode.SYNCHRONIZED,
        ServiceLocatorThunk(this, 18)
    ) as LazyValue<DateFormatter>

    /**
     * The lazy fields resolve through the global Koin context, so Koin must be started before a
     * factory is built.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        WidgetHelper.refreshWidgets(applicationContext)
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory? {
        return MarketOverviewWidgetFactory(
            this,
            intent,
            storage.value,
            repository.value,
            dataSource.value
        )
    }
}
