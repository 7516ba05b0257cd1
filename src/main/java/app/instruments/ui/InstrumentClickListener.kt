/*
 * Reports an instrument tap to the news listener with the row position and the current header
 * description as category; a wrapper without an instrument throws IllegalStateException.
 */
package app.instruments.ui

import android.view.View
import app.ui.binding.ListItemBinding
import newsclicks.NewsListener
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper

class InstrumentClickListener(private val callback: NewsListener, private val item: InstrumentGroupWrapper, private val position: Int, private val binding: ListItemBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        val instrument = checkNotNull(item.instrument)
        val category = binding.headerBinding.description
        callback.onInstrumentClick(instrument, position, category.toString())
    }

}
