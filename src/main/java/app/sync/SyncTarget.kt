package app.sync

/** Something that is synchronised when a sync task runs. */
fun interface SyncTarget {
    fun sync()
}
