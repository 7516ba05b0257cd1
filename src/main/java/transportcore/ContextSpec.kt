package transportcore

import transportprio.EventPriority

/** Firebase datatransport's TransportContext: backend name, extras and priority. */
class ContextSpec(@JvmField val backendName: String, @JvmField val extras: ByteArray?, @JvmField val priority: EventPriority)
