package app.analytics

import app.listeners.ListenerHolder
import app.source.PeriodId
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Playback analytics: the queue of media periods, event creation and sending, and the listener
 * registry that TaskRunner kind 12 releases.
 */
abstract class AnalyticsDispatcher {
    /** The media periods currently queued; the last one is the one playing. */
    class PeriodQueue {
        @JvmField var periods: Any = emptyList<PeriodId>()
    }

    /** Holders of the registered listeners and the callback that receives their last flags. */
    class ListenerRegistry(@JvmField val callback: ReleaseCallback) {
        @JvmField val holders = CopyOnWriteArraySet<ListenerHolder>()
        @JvmField var released = false
    }

    fun interface ReleaseCallback {
        fun onRelease(listener: Any?, flags: Any?)
    }

    @JvmField val periodQueue = PeriodQueue()
    abstract val listeners: ListenerRegistry

    abstract fun createEventTime(periodId: PeriodId?): Any

    abstract fun sendEvent(eventTime: Any, eventId: Int, event: AnalyticsEvent)
}
