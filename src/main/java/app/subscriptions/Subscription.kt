package app.subscriptions

/** A subscription that can be cancelled. */
fun interface Subscription {
    fun cancel()
}
