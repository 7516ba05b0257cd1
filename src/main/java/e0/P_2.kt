package e0

/** The final state of a data store that ended with [error] (R8 name P_2). */
class P_2(@JvmField val error: Throwable)
