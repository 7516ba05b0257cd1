package app.receiver

import android.content.BroadcastReceiver

/** What disposing a broadcast-receiver observable undoes: receiver leaves source's context and emitter completes. */
class UnregisterAction(
    @JvmField val source: ReceiverSource,
    @JvmField val receiver: BroadcastReceiver,
    @JvmField val emitter: ReceiverEmitter,
)
