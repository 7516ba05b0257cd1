package de.oblefen.net.depots

import android.os.Bundle
import de.oblefen.net.data.model.DepotExchanges
import de.oblefen.net.data.model.DepotOrder
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction2

/** A result listener that only needs to know that the edit screen sent a result. */
@JvmName("asDepotNoticeListener")
fun KFunction0<Unit>.asDepotResultListener(): (Bundle) -> Unit = { this() }

/**
 * A result listener that takes the order and the exchange listing the edit and sell screens put
 * under "DepotBaseFragment.ARG_RESULT_DEPOT_ORDER" and "…ARG_RESULT_ORDER_EXCHANGE_LISTING"; a
 * result without an order is dropped.
 */
fun KFunction2<DepotOrder, DepotExchanges?, Unit>.asDepotResultListener(): (Bundle) -> Unit = { bundle ->
    val order = bundle.getParcelable<DepotOrder>("DepotBaseFragment.ARG_RESULT_DEPOT_ORDER")
    if (order != null) {
        this(order, bundle.getParcelable("DepotBaseFragment.ARG_RESULT_ORDER_EXCHANGE_LISTING"))
    }
}
