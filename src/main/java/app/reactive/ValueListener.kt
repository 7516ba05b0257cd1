package app.reactive

import app.subscriptions.Subscription

/** Observes a source that yields one value or fails. */
interface ValueListener {
    fun observeWith(subscription: Subscription)

    fun onSuccess(value: Any?)

    fun onError(e: Throwable)
}
