package sources

/** A single built from [source] the way [kind] says. */
class SingleFrom(val source: Any?, val kind: Int)
