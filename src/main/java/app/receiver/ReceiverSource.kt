package app.receiver

import android.content.Context

/** The source of a broadcast-receiver observable: the context the receiver is registered with. */
class ReceiverSource(@JvmField val context: Context)
