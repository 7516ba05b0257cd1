package receivers

import analytics.EventSink

/** Receives the analytics events that Crashlytics itself logged (origin "clx"). */
interface EventReceiver : EventSink
