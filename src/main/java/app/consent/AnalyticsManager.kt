package app.consent

import android.app.Application
import android.content.Context
import java.util.EnumMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The audience-measurement session of one system (SZM or OEWA), and, as [getInstance] without a
 * system, the one queue on which every session task runs in order. [init] builds the session's
 * controller and starts it; [track] hands an event to the controller, which attaches the consent
 * and queues it for sending.
 */
class AnalyticsManager private constructor(@JvmField val provider: AnalyticsProvider?) {
    /** The session's controller, set by [init] (Java readers see null before). */
    lateinit var session: SessionController

    /** The system as a number: 0 SZM, 1 OEWA. */
    val mode: Int
        get() = provider?.ordinal ?: 0

    /** The controller whose consent the trackers read: the session's. */
    val consentManager: SessionController?
        get() = if (::session.isInitialized) session else null

    private var executor: ExecutorService? = null

    /**
     * Builds the session once for [provider] and offer [offerId], then queues its start: config,
     * cache and sending (action 7) and the start event (action 8). Later calls keep the first
     * session.
     */
    @Synchronized
    fun init(context: Context, provider: AnalyticsProvider, offerId: String) {
        if (::session.isInitialized) return
        val controller = SessionController(context.applicationContext as Application, provider, offerId, null, null)
        session = controller
        controller.dispatch(ControllerAction(controller, 7))
        controller.dispatch(ControllerAction(controller, 8))
    }

    fun isEnabled(): Boolean = ::session.isInitialized && session.enabled

    fun currentProvider(): AnalyticsProvider? = provider

    /** Uses [consent] as the session's consent string from now on. */
    fun applyConsent(consent: String?) {
        val controller = consentManager ?: return
        if (consent != null) {
            controller.consentBits = consent
        }
    }

    /** Told once the config is loaded, with the argument kept in the session's callback. */
    fun notifyUpdate(consent: String?) = applyConsent(consent)

    /** Queues [event] on the session; without a session it is dropped. */
    fun track(event: TrackingEvent) {
        val controller = consentManager ?: return
        controller.dispatch(QueuedAction(controller, event, false, 1))
    }

    /** Runs [task] on the shared queue, after every task queued before it. */
    @Synchronized
    fun enqueue(task: SafeTask) {
        val queue = executor ?: Executors.newSingleThreadExecutor().also { executor = it }
        queue.execute(task)
    }

    companion object {
        @JvmField
        var debugMode = false

        private val queue = AnalyticsManager(null)
        private val sessions = EnumMap<AnalyticsProvider, AnalyticsManager>(AnalyticsProvider::class.java)

        /** The shared task queue. */
        @JvmStatic
        fun getInstance(): AnalyticsManager = queue

        /** The session of [provider], made on first use. */
        @JvmStatic
        @Synchronized
        fun getInstance(provider: AnalyticsProvider): AnalyticsManager =
            sessions.getOrPut(provider) { AnalyticsManager(provider) }
    }
}
