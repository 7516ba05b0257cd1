package app.flow

/**
 * The element type of a combined flow's value array (kotlinx's combine builds it all-null, one
 * slot per flow, before the first values arrive); arrays are erased to Object[] at run time.
 */
typealias CombinedItem = Any
