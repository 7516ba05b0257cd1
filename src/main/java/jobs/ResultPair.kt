package jobs

/** Two results delivered together. */
class ResultPair(@JvmField val first: Any?, @JvmField val second: Any?)
