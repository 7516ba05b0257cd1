/*
 * Keeps one ad row's container registered with AdHelper while the view is attached and
 * unregistered after detach, and offers a number formatter that is fetched from Koin on first use.
 */
package app.ads

import ads.AdContainerListener

import adhelper.AdHelper

import app.actions.NumberFormatter

import app.ui.binding.ExpandableBinding

import androidx.recyclerview.widget.RecyclerView

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import ui.instrument.list.InstrumentClickListener

class AdViewHolder(
    val binding: ExpandableBinding,
    val adCallback: InstrumentClickListener
) : RecyclerView.ViewHolder(binding.e), KoinComponent, AdContainerListener {

    /**
     * SYNCHRONIZED allows only one Koin lookup, even if several threads read value at the same
     * time.
     */
    val formatterLazy: Lazy<NumberFormatter> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NumberFormatter>() }

    override fun onAttach() {
        AdHelper.register(this, binding.adContainer)
    }

    override fun onDetach() {
        AdHelper.unregister(this, binding.adContainer)
    }
}
