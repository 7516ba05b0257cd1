package app.keys

/** Custom keys and their values, written to a file when they change. */
class KeyValueMap {
    @JvmField val keys: MutableMap<String, String> = HashMap()
}
