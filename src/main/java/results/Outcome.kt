package results

/** The outcome of a piece of work passed on to a queue. */
class Outcome(@JvmField val value: Any?, @JvmField val error: Throwable?)
