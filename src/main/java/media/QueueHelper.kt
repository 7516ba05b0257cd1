package media

/** Holds a media queue's [state], read under [lock]. */
class QueueHelper {
    val lock = Any()
    var state: Any? = null
}
