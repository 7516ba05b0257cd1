/*
 * Wraps one inflated section row used for ads in the instrument list, keeps the click listeners
 * that the adapter attaches to its views, and passes each container refresh callback to AdHelper
 * together with the layout it affects.
 */
package ui.instrumentlist

import de.oblefen.net.R

import adsupport.AdHelper
import ads.AdContainerListener
import app.click.ClickDispatcher
import app.ui.binding.SectionBaseBinding
import androidx.recyclerview.widget.RecyclerView
import app.actions.NumberFormatter
import org.koin.core.component.KoinComponent
import ui.instrument.list.InstrumentClickListener

class AdViewHolder(val binding: SectionBaseBinding,
                   val instrumentClickListener: InstrumentClickListener?,
                   val headerClickListener: ClickDispatcher) : RecyclerView.ViewHolder(binding.root), KoinComponent, AdContainerListener {

    /**
     * Fetched from Koin on first use, then reused for every later bind of this holder.
     */
    val numberFormatter: NumberFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<NumberFormatter>() }

    val horizontalPadding = binding.root.resources.getDimensionPixelOffset(R.dimen.default_margin)

    override fun updateContainer() {
        AdHelper.refreshContainer(this, binding.labelLayout)
    }

    override fun updateAdContainer() {
        AdHelper.refreshAdContainer(this, binding.headerLayout)
    }

}
