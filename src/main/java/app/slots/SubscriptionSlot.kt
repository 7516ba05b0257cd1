package app.slots

import app.bridges.ObserverBridge
import app.subscriptions.Subscription

/** Puts a subscription into a bridge's slot once; a second one is cancelled. */
object SubscriptionSlot {
    fun assign(bridge: ObserverBridge, subscription: Subscription) {
        if (!bridge.slot.compareAndSet(null, subscription)) {
            subscription.cancel()
        }
    }
}
