package app.bridges

import app.reactive.CompletionListener
import app.reactive.ValueListener
import app.subscriptions.Subscription
import java.util.concurrent.atomic.AtomicReference

/** Passes a source's signals on to [downstream]; [slot] holds its subscription. */
class ObserverBridge(val downstream: Downstream) {
    val slot = AtomicReference<Subscription?>()

    /** An observer of values, completion and errors. */
    interface Downstream : CompletionListener, ValueListener
}
