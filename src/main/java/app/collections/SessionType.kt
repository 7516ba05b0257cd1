package app.collections

/** An entry that sorts by its order value. */
interface SessionType {
    val order: Int
}
