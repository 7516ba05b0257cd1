package app.depot

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.InstrumentService
import app.actions.NumberFormatter
import app.actions.PushAlertManager
import app.ads.list.DepotClickListener
import binding.DepotRowBinding
import de.oblefen.net.depots.DepotItemEditListener
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/** A watchlist row without chart: quote, today and overall performance, ratings and notes. */
class DepotRowViewHolder(
    val depotStore: DepotItemEditListener?,
    val instrumentListener: DepotClickListener,
    val binding: DepotRowBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    override fun getKoin(): Koin = GlobalContext.get()

    val rowViewModel: Lazy<NumberFormatter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinProvider(this, 13).invoke() as NumberFormatter
    }
    val instrumentService: Lazy<InstrumentService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinProvider(this, 14).invoke() as InstrumentService
    }
    val footerViewModel: Lazy<PushAlertManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinProvider(this, 15).invoke() as PushAlertManager
    }

    companion object {
        /** Hides the row's views whose tag names a hidden column (same rule as the depot rows). */
        @JvmStatic
        fun hideExcludedViews(view: ViewGroup, tags: List<String>) =
            DepotInstrumentViewHolder.applyTagVisibility(view, tags)
    }
}
