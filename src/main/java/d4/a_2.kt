package d4

/** The default logger under R8's short name; [kind] selects which one. */
class a_2(@JvmField val kind: Int)
