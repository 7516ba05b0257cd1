package app.bridge

/** Two values; [first] is read by the holders built from it. */
class TaggedPair(val first: Any?, val second: Any?)
