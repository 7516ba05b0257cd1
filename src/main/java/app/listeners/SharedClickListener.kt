package app.listeners

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util3.BaseEncoder
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.Instrument
import ui.instrument.list.InstrumentClickListener

/**
 * Click listener of the instrument feed rows; [kind] selects the action, [target] and [argument]
 * are cast to what that kind expects.
 */
class SharedClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // An objectives row opens the fact's instrument, built from its id and key like a
            // peer group row, in the activity that shows the list.
            16 -> (argument as FactValue).let { fact ->
                BaseEncoder.openInstrumentDetails(
                    (target as RecyclerView.ViewHolder).itemView.context as FragmentActivity,
                    Instrument(BaseData(fact.id, fact.key, instrumentType = fact.instrumentType)),
                )
            }
            // A peer group row hands its instrument to the row's click listener.
            17 -> (target as InstrumentClickListener).onInstrumentClick(argument as Instrument)
            else -> Unit
        }
    }
}
