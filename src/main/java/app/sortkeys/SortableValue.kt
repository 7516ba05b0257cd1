package app.sortkeys

/** A value that sorts by its sort key. */
interface SortableValue {
    val sortKey: Comparable<*>?
}
