package ra

/** One query parameter: its name and its (not yet encoded) value. */
class NameValuePair(@JvmField val name: String, @JvmField val value: String)
