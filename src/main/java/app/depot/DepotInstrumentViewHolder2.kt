package app.depot

import androidx.recyclerview.widget.RecyclerView
import app.account.UserManager
import app.actions.InstrumentService
import app.actions.NumberFormatter
import app.actions.PushAlertManager
import app.ads.list.DepotClickListener
import app.ui.binding.ChartDetailBindingBase
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.depots.DepotItemEditListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * A depot or watchlist row with the instrument's chart. `hideValues` is the FinAPI flag: such rows
 * open the instrument by its depot instrument id and read the FinAPI chart period.
 */
class DepotInstrumentViewHolder2(
    val depot: DepotItemEditListener,
    val instrumentListener: DepotClickListener,
    val viewBinding: ChartDetailBindingBase,
    val isExpanded: Boolean,
    val hideValues: Boolean
) : RecyclerView.ViewHolder(viewBinding.root), KoinComponent {

    override fun getKoin(): Koin = GlobalContext.get()


    val depotViewModel: Lazy<NumberFormatter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinProvider(this, 6).invoke() as NumberFormatter
    }
    val instrumentService: Lazy<InstrumentService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinProvider(this, 7).invoke() as InstrumentService
    }
    val settingsViewModel: Lazy<PushAlertManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinProvider(this, 8).invoke() as PushAlertManager
    }
    val sortViewModel: Lazy<UserManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinProvider(this, 9).invoke() as UserManager
    }

    /** Loads the position's instrument and draws its chart on the main thread. */
    suspend fun getChartImage(depotInstrument: DepotInstrument?, host: ChartDetailBindingBase) {
        if (depotInstrument == null) return
        val instrument = instrumentService.value.fetchByIsin(depotInstrument.isin) ?: return
        coroutineScope {
            launch(Dispatchers.Main, block = ChartLoadingCoroutine(this@DepotInstrumentViewHolder2, depotInstrument, instrument, host))
        }
    }
}
