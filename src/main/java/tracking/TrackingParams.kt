package tracking

/**
 * Extra values of one screen view, such as "suffix", "item_name", "item_id" or "id". The map is a
 * copy, so callers may add to it later.
 */
class TrackingParams(params: Map<String, String>) {
    val params: HashMap<String, String> = HashMap(params)

    constructor(pairs: List<Pair<String, String>>) : this(pairs.toMap())
}
