package app.reactive

import app.subscriptions.Subscription

/** Observes a source that completes or fails. */
interface CompletionListener {
    fun observeWith(subscription: Subscription)

    fun onComplete()

    fun onError(e: Throwable)
}
