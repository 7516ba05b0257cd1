package app.sorting

/** An item that sorts by its sort key. */
interface SortableItem {
    val sortKey: Comparable<*>?
}
