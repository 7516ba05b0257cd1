/*
 * Holds the binding for one list row with an ad slot. It resolves its date and number formatters
 * lazily through Koin's global context, and it forwards the AdContainerListener load and release
 * calls to AdHelper.
 */
package ui.instrument.list

import adhelper.AdHelper
import ads.AdContainerListener
import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.ui.binding.DetailBinding6
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.context.GlobalContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** ViewHolder eines TabInstrumentList-Eintrags mit Werbefläche. */
class AdViewHolder(val binding: DetailBinding6, val clickListener: InstrumentClickListener?) :
        RecyclerView.ViewHolder(binding.root),
        KoinComponent, AdContainerListener {

    /**
     * Each formatter is resolved once, on first access and under a lock. The lookup goes through
     * getKoin, so the global Koin context must be started before a row uses either formatter.
     */
    val dateFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DateFormatter>() }
    val numberFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NumberFormatter>() }

    override fun loadAd() {
        AdHelper.attachAd(this, binding.rowTwo)
    }

    override fun releaseAd() {
        AdHelper.detachAd(this, binding.rowOne)
    }

    /**
     * Koin lookups for this holder go through GlobalContext.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
