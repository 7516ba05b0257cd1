package callwrap

/** Holds a call. */
class CallHolder(val call: Any)
