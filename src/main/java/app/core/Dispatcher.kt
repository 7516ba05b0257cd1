package app.core

/** Dispatches measurement events; [events] holds the pending queue in its second slot. */
class Dispatcher(val tag: String, val events: Pair<Any?, Any?>)
