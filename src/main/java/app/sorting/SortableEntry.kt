package app.sorting

/** An entry that sorts by its sort key. */
interface SortableEntry {
    val sortKey: Comparable<*>?
}
