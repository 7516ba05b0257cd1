/*
 * Records screen views for audience measurement in one of two ways, chosen by the constructor
 * used. The no-argument constructor sets variant 0. It reads a base URL from remote config and an
 * offer id from Koin, creates an IOMB measurement session and blocks until it is ready, then
 * stores it in the shared companion session. The Context constructor sets variant 1 and
 * initializes the SZM analytics manager with the offer id. trackScreen builds a category from the
 * screen name and an optional suffix, plus a label from an optional id. It sends the view either
 * to the shared session or to the analytics manager, first applying GDPR consent when no consent
 * string is found.
 */
package tracking

import android.content.Context
import android.util.Log
import app.actions.CallbackDispatcher
import app.actions.GdprConsentClient
import app.actions.KoinStringProvider
import app.actions.RemoteConfigSetup
import app.analytics.Interceptor
import app.analytics.TrackingParams
import app.asyncops.SubscribeOnSingle
import app.client.info.SessionCallback
import app.consent.AnalyticsManager
import app.consent.AnalyticsProvider
import app.consent.DebugLog
import app.consent.EventParams
import app.consent.StateEvent
import app.consent.TrackingEvent
import app.core.IolCoreHolder
import app.core.IolEvent
import app.core.StandardMeasurementController
import app.errors.SessionErrorCallback
import app.flow.KoinLazyProvider
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import app.lazyinit.LazyMode
import app.lazyinit.LazyValue
import app.qualifier.NamedQualifier
import app.reporting.ErrorReporter
import app.rx.BlockingResultCallback
import app.rx.ResultCallback
import text.StringUtils
import com.bumptech.glide.c_2
import de.daltalix.lib.iomb.measurements.iomb.IOMBConfig
import de.daltalix.lib.iomb.measurements.iomb.IOMBSetup

class IvwTracker : Interceptor {

    @JvmField
    var pendingData: Any? = null

    // 0: IOMB measurement session, otherwise SZM/OEWA analytics
    @JvmField
    val variant: Int

    // offer identifier in variant 0, consent client otherwise
    @JvmField
    val configLazy: Any

    constructor(context: Context) {
        variant = 1
        val mode = LazyMode.SYNCHRONIZED
        // The consent-client lazy is synchronized and stays unresolved here; trackScreen reads it
        // only when no consent string is available.
        configLazy = c_2.D(mode, KoinLazyProvider(this, 6))
        val offerIdentifier = NamedQualifier("ivwOfferIdentifier")
        val offerIdLazy = c_2.D(mode, KoinStringProvider(this, offerIdentifier, 2))
        val analyticsManager = AnalyticsManager.getInstance(AnalyticsProvider.SZM)
        // Reading value forces the lookup now, before init; the cast throws if the result is not a
        // String.
        val offerId = offerIdLazy.value as String
        // The manager is always fetched for SZM, but its mode picks the provider passed to init:
        // mode 0 gives SZM, any other mode gives OEWA.
        when (analyticsManager.mode) {
            0 -> analyticsManager.init(context, AnalyticsProvider.SZM, offerId)
            else -> analyticsManager.init(context, AnalyticsProvider.OEWA, offerId)
        }
    }

    /**
     * Both branches return the same global Koin context, so variant never changes the container.
     */
    override fun getKoin(): Koin {
        return when (variant) {
            0 -> GlobalContext.get()
            else -> GlobalContext.get()
        }
    }

    override fun trackScreen(screenName: String, data: TrackingParams?) {
        when (variant) {
            0 -> {
                // The suffix is empty when data is null, the key is absent or prependPrefix
                // returns null; if prependPrefix returns "_top" for screen home, the category is
                // android_v5_home_top.
                val suffix = if (data != null) {
                    val params = data.params
                    (if (params.containsKey("suffix")) {
                        StringUtils.prependPrefix(params["suffix"], "_")
                    } else "") ?: ""
                } else ""
                val category = ErrorReporter.join("android_v5_", screenName, suffix)
                // The id is used only when the key exists and its value is non-empty: id "42"
                // gives "s-news-42", otherwise "ViewDidAppear"; the cast throws if id is not a
                // CharSequence.
                val label = if (data != null && data.params.containsKey("id") &&
                    !(data.params["id"] as CharSequence?).isNullOrEmpty()
                ) {
                    String.format("s-news-%s", data.params["id"])
                } else "ViewDidAppear"
                val event = IolEvent("view", category, "appeared", label)
                // The log prints the fixed text ViewDidAppear whatever label was chosen.
                Log.d("Tracking-IOMB", "IVW IOMB: c = android_v5_$screenName$suffix l = ViewDidAppear")
                // session is lateinit and is set only by the no-argument constructor; reading it
                // before any such construction throws UninitializedPropertyAccessException.
                val currentSession = session
                val pending = currentSession.worker.whenReady()
                val onSuccess = SessionCallback(15, currentSession, event)
                val onError = SessionErrorCallback(currentSession, 9)
                // SessionCallback handles the worker's whenReady success and carries the event;
                // SessionErrorCallback receives errors.
                pending.subscribe(ResultCallback(0, onSuccess, onError))
            }
            else -> {
                val analyticsManager = AnalyticsManager.getInstance(AnalyticsProvider.SZM)

                // EventParams.create gives comment and category null values here; both are
                // replaced below once the suffix and label are known.
                val event: TrackingEvent = StateEvent()
                event.type = "view"
                event.action = "appeared"
                event.comment = EventParams.create(2, null, "comment")
                event.category = EventParams.create(3, null, "category")
                val suffix = if (data != null) {
                    val params = data.params
                    (if (params.containsKey("suffix")) {
                        StringUtils.prependPrefix(params["suffix"], "_")
                    } else "") ?: ""
                } else ""
                // Stays null with no consent manager or when the current provider is OEWA; an
                // active manager prefers consentResult over consentBits, an inactive one uses
                // consentBits.
                var consentResult: String? = null
                val manager = analyticsManager.consentManager
                if (manager == null) {
                    DebugLog.loggedMessages
                } else if (analyticsManager.currentProvider() == AnalyticsProvider.OEWA) {
                    DebugLog.loggedMessages
                } else if (manager.active) {
                    consentResult = manager.consentResult ?: manager.consentBits
                } else {
                    consentResult = manager.consentBits
                }
                // Only in this case is the lazy GDPR client resolved; euConsent is applied at once
                // if the manager already has a config.
                if (consentResult == null) {
                    val euConsent = ((configLazy as LazyValue<*>).value as GdprConsentClient).euConsent
                    val currentManager = analyticsManager.consentManager
                    if (currentManager?.config != null) {
                        analyticsManager.applyConsent(euConsent)
                    } else {
                        // apply the consent once the manager is configured
                        val dispatcher = CallbackDispatcher(9, analyticsManager, euConsent)
                        // With no manager at all, the dispatcher is built but not registered, so
                        // euConsent is not applied.
                        if (currentManager != null) {
                            currentManager.callback = dispatcher
                        }
                    }
                }

                event.category = EventParams.create(3, "android_v5_$screenName$suffix", "category")
                val label = if (data != null && data.params.containsKey("id") &&
                    !(data.params["id"] as CharSequence?).isNullOrEmpty()
                ) {
                    String.format("s-news-%s", data.params["id"])
                } else "ViewDidAppear"
                event.comment = EventParams.create(2, label, "comment")
                // Tracked through the instance fetched for SZM, whichever provider it was
                // initialized with.
                analyticsManager.track(event)
                Log.i("Tracking-SZM", "IVW: c = android_v5_$screenName$suffix l = ViewDidAppear")
            }
        }
    }

    constructor() {
        variant = 0
        val offerIdentifier = NamedQualifier("ivwOfferIdentifier")
        val mode = LazyMode.SYNCHRONIZED
        val offerIdLazy = c_2.D(mode, KoinStringProvider(this, offerIdentifier, 1))
        // In this variant configLazy holds the offer-id lazy itself, which is read below for
        // IOMBSetup.
        configLazy = offerIdLazy
        // A separate remote-config lazy is created and read at once; only ivwBaseUrl is taken from
        // it.
        val baseUrl = (c_2.D(mode, KoinLazyProvider(this, 5)).value as RemoteConfigSetup)
            .remoteConfig.getString("ivwBaseUrl")
        val setup = IOMBSetup(baseUrl, offerIdLazy.value as String)
        val created = IolCoreHolder.iolCore.create(setup, IOMBConfig(false))
        val scheduled = SubscribeOnSingle(created, IolCoreHolder, 1)
        val callback = BlockingResultCallback(1)
        // blockingGet blocks the calling thread until creation finishes; each later IvwTracker()
        // replaces the session shared by all instances.
        scheduled.subscribe(callback)
        session = callback.blockingGet() as StandardMeasurementController
    }

    companion object {

        /**
         * Written by every no-argument construction and read by variant-0 trackScreen, so all
         * instances share the last one created.
         */
        lateinit var session: StandardMeasurementController

    }
}
