/*
 * Extends the realtime base fragment with exchange selection. onCreate caches the activity's login
 * view model. onViewCreated registers, on the activity's fragment manager, a result listener for
 * the exchange request key. That listener is tied to the view lifecycle, so it stops when the view
 * is destroyed. Results are passed to a MultiActionLambda that holds this fragment and the
 * activity. The handler reads the cached view model through userViewModel and writes the chosen
 * exchange through selectedExchangeKey, both of which wrap private fields.
 */
package instrument.detail

import android.os.Bundle
import android.view.View
import app.account.AuthViewModel
import app.actions.DepotEditState
import app.actions.FragmentResultForwarder
import app.base.RealtimeBaseFragment
import app.charts.PushAwareAdapter
import app.util3.BaseEncoder
import de.oblefen.net.data.local.room.dao.MultiActionLambda
import push.adapter.DelegatingPushAdapter

abstract class BaseInstrumentFragment<A : DelegatingPushAdapter, V : PushAwareAdapter> :
    RealtimeBaseFragment<A, V>() {
    private var sharedRowsAd: AuthViewModel? = null
    private var parcelId: String? = null

    /** The activity's login view model, under the name the exchange result handler reads. */
    val userViewModel: AuthViewModel? get() = sharedRowsAd

    /** The exchange picked last, under the name the exchange result handler writes. */
    var selectedExchangeKey: String?
        get() = parcelId
        set(value) {
            parcelId = value
        }

    abstract val fragmentUtil: DepotEditState

    /**
     * Final, so subclasses cannot replace the caching. The view model stays null when there is no
     * activity.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            this.sharedRowsAd = BaseEncoder.Companion.run { it.getDepotViewModel() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            val resultHandler = MultiActionLambda(
                4,
                this,
                it
            )
            // Registering again for the same key replaces the earlier listener on this fragment
            // manager.
            it.supportFragmentManager.setFragmentResultListener(
                "ExchangesFragment.FRAGMENT_RESULT_EXCHANGE_REQUEST_KEY",
                this.viewLifecycleOwner,
                FragmentResultForwarder(resultHandler::invoke)
            )
        }
    }
}
