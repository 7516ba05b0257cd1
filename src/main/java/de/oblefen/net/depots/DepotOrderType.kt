package de.oblefen.net.depots

/** Kind of a depot order; value travels as the argument "DepotBaseFragment.ARG_ORDER_TYPE_KEY". */
enum class DepotOrderType(val value: String) {
    BUY("buy"),
    EDIT("edit"),
    SELL("sell")
}
