package de.oblefen.net.solremex.sharealerts

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.BaseEncoder
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.wrapper.FactWrapper

/**
 * Shared click listener of list rows; [kind] selects the action, [target] and [argument] are cast
 * to what that kind expects (4: fact row of an arbitrage list, 6: instrument card of an instrument
 * list, 8: share-alerts header button).
 */
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // A fact row of the exchanges list hands its fact on as the chosen exchange, as the
            // rows of ExchangeListAdapter do.
            4 -> (target as FragmentManager).setFragmentResult(
                "ExchangesFragment.FRAGMENT_RESULT_EXCHANGE_REQUEST_KEY",
                bundleOf("ExchangesFragment.ARG_TAB_EXCHANGE_RESULT_KEY" to argument as FactWrapper),
            )
            // The card's holder is only the anchor; the instrument opens in the activity that
            // shows the list.
            6 -> (target as RecyclerView.ViewHolder).itemView.context.let { context ->
                BaseEncoder.openInstrumentDetails(context as FragmentActivity, argument as Instrument)
            }
            // The share-alerts header opens the alerts screen of the activity it was built for.
            8 -> (argument as FragmentActivity).let { activity ->
                activity.supportFragmentManager.beginTransaction()
                    .add(LimitAndNewsAlertsFragment(), "LimitAndNewsAlertsFragment")
                    .commitAllowingStateLoss()
            }
            else -> Unit
        }
    }
}
