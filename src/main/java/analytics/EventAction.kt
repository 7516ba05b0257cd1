package analytics

/** The action that sends one analytics event to a listener, chosen by [kind]. */
class EventAction(val kind: Int)
