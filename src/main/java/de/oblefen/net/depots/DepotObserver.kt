/*
 * Forwards each LiveData list change to one of two static refresh methods on DepotDetailFragment2,
 * chosen by kind. The emitted list is ignored, and only the captured fragment, instrument and
 * context are passed on.
 */
package de.oblefen.net.depots

import android.content.Context
import androidx.lifecycle.Observer
import de.oblefen.net.data.model.DepotInstrument

internal class DepotObserver(
    private val fragment: DepotDetailFragment2,
    private val instrument: DepotInstrument,
    private val context: Context,
    private val kind: Int
) : Observer<List<*>> {
    override fun onChanged(value: List<*>) {
        when(kind) {
            0 -> DepotDetailFragment2.applyDepotList(fragment, instrument, context)
            else -> DepotDetailFragment2.applyInstrumentList(fragment, instrument, context)
        }
    }
}
