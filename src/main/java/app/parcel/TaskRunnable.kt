/*
 * Wraps one of thirty deferred actions in a Runnable. kind picks the action, and target and arg
 * are cast to whatever types that action needs, so a caller must pair each kind with matching
 * objects or run() fails with a ClassCastException. The actions include binding a recommendation
 * card and registering it for viewability tracking, player state, surface and frame-size updates,
 * dependency providers, running work on a prioritised thread, completing futures, persisting
 * non-fatal crash events, finishing scheduled jobs and initialising a mediation adapter. Each
 * action runs at once on the thread that calls run(). The object holds no state beyond its three
 * constructor values.
 */
package app.parcel

import app.client.info.MultiAdapter
import app.cache.AdvertisingIdHolder
import analytics.EventAction
import android.app.Activity
import android.app.job.JobParameters
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.Message
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.HorizontalScrollView
import androidx.lifecycle.Lifecycle
import androidx.room.U_2
import batch.PendingWrite
import bridge.ListenerBridge
import app.bridge.Quota
import builders.RequestBuilder
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapters.PrebidMaxMediationAdapter
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import components.DeferredSlot
import components.ProviderSet
import app.consent.SessionController
import crash.CrashController
import crash.CrashTask
import de.oblefen.net.ui.error.ErrorConstraintLayout
import de.oblefen.net.ui.tabs.TabsContainer
import delivery.DeliveryContext
import delivery.DeliveryRuntime
import diagnostics.EventPersister
import errors.ErrorDispatcher
import app.actions.DispatchCallback
import faults.RecordedError
import feed.RecommendationsResponse
import fonts.TypefaceCallback
import app.core.AppLifecycleOwner
import app.instrument.feed.OutbrainAdHolder
import holders.RecommendationClickListener
import images.ImageBinder
import inject.ValueProvider
import media.Checks
import media.QueueHelper
import metrics.MetricDispatcher
import metrics.PendingMetric
import models.ErrorState
import app.widget.util.NewsWidgetHelper
import org.prebid.mobile.rendering.mraid.handler.FetchPropertiesHandler
import perf.SdkRegistry
import perf.TraceBuilder
import perf.TraceSnapshot
import playback.StateCallback
import player.PendingMessage
import player.PlaybackController
import player.PlaybackFailure
import player.PlayerComponent
import player.PlaylistTimeline
import player.StateUpdate
import priorities.DeliveryPriority
import app.outbrain.fetch.FetchRecommendationsHandler
import recommendations.Recommendation
import reports.EventRecord
import reports.ReportStore
import scheduling.PriorityTask
import app.bootstrap.InitException
import app.bootstrap.ServiceLocator
import surfaces.SurfaceRelay
import threads.PriorityConfig
import threads.ResultFuture
import tracking.ViewabilityTracker
import uploads.UploadWorker
import urls.UrlTools
import video.FrameSize
import viewability.ViewabilityEntry
import viewability.ViewabilityRecord
import viewability.ViewabilityTimerTask
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class TaskRunnable(
    val kind: Int,
    val target: Any,
    val arg: Any
) : Runnable {

    /**
     * This constructor fixes kind 23, so the runnable records the given error as a non-fatal event
     * for the task's controller.
     */
    constructor(task: CrashTask, error: RecordedError) : this(23, task, error)

    // Runs the task selected by [kind] with the two captured values.
    override fun run() {
        // A kind outside 0 to 28 does not fail here. It falls through to adapter initialisation.
        when (kind) {
            0 -> runStartupTask(target, arg)
            1 -> restoreScroll(target, arg)
            2 -> dispatchPendingMetric(target, arg)
            3 -> bindRecommendation(target, arg)
            4 -> reportFailure(target, arg)
            5 -> reportMessage(target, arg)
            6 -> dispatchToChildren(target, arg)
            7 -> deliverState(target, arg)
            8 -> updateFrameSize(target, arg)
            9 -> sendEvent1024(target, arg)
            10 -> sendEvent1038(target, arg)
            11 -> swapSurface(target, arg)
            12 -> setTypeface(target, arg)
            13 -> jobFinished(target, arg)
            14 -> provideInstance(target, arg)
            15 -> addProvider(target, arg)
            16 -> applyPreferences(target, arg)
            17 -> runWithPriority(target, arg)
            18 -> completeFromCallable(target, arg)
            19 -> push(target, arg)
            20 -> applyStateUpdate(target, arg)
            21 -> runEventHandling(target, arg)
            22 -> clearFlag(target, arg)
            23 -> recordNonFatal(target, arg)
            24 -> sendEvent1013(target, arg)
            25 -> writePendingEntries(target, arg)
            26 -> runRunnable(target, arg)
            27 -> uploadWithHighestPriority(target, arg)
            28 -> deliverProperty(target, arg)
            else -> initializeAdapter(target, arg)
        }
    }

    /**
     * The snapshot is built on the thread running this task. It is then passed, with the
     * foreground/background state, to the trace's b component.
     */
    private fun runStartupTask(target: Any, arg: Any) {
        val trace = target as AppStartTrace
        val snapshot = (arg as TraceBuilder).build() as TraceSnapshot
        val state = SdkRegistry.FOREGROUND_BACKGROUND
        trace.b.c(snapshot, state)
    }

    private fun restoreScroll(target: Any, arg: Any) {
        // The offset cached for the tab that is selected now is looked up by its index and applied
        // to the scroll view.
        val tabs = arg as TabsContainer
        val scrollX = tabs.tabIndexCache[tabs.selectedIndex]
        (target as HorizontalScrollView).setScrollX(scrollX)
    }

    private fun dispatchPendingMetric(target: Any, arg: Any) {
        val dispatcher = target as MetricDispatcher
        val pending = arg as PendingMetric
        dispatcher.dispatch(pending.metric, pending.state)
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindRecommendation(target: Any, arg: Any) {
        // Nothing is bound once the handler no longer has a widget, or when the response has no
        // items. Only the first item is ever shown.
        val handler = target as FetchRecommendationsHandler
        if (handler.widget == null) return
        val items = (arg as RecommendationsResponse).body.items as ArrayList<*>?
        if (items == null || items.isEmpty()) return
        val recommendation = items[0] as Recommendation

        ServiceLocator.getInstance()
        // The privacy link's doo and advertiser_id values follow the advertising info. No info
        // gives true and na. Limited ad tracking gives true and null. Otherwise the result is
        // false plus the advertising id.
        val privacyUri = Uri.Builder().apply {
            scheme("https")
            authority("www.outbrain.com")
            appendPath("what-is")
            appendPath("")
            val advertisingInfo = AdvertisingIdHolder.advertisingInfo
            if (advertisingInfo == null) {
                appendQueryParameter("doo", "true")
                appendQueryParameter("advertiser_id", "na")
            } else if (advertisingInfo.isLimitAdTrackingEnabled) {
                appendQueryParameter("doo", "true")
                appendQueryParameter("advertiser_id", "null")
            } else {
                appendQueryParameter("doo", "false")
                appendQueryParameter("advertiser_id", advertisingInfo.id)
            }
        }.build().toString()

        // The fetch callback (the holder's tracker, kind 8) carries the holder it binds.
        val holder = handler.sessionState.target as OutbrainAdHolder
        // The logo listener uses mode 0. The item view and the disclosure icon below use modes 1
        // and 2.
        if (!privacyUri.isBlank()) {
            holder.logo.setOnClickListener(RecommendationClickListener(holder, privacyUri, 0))
        }

        val serviceLocator = ServiceLocator.getInstance()
        var clickUrl = recommendation.url
        if (!recommendation.isPaid()) {
            // Organic clicks are reported without redirect; the listener then opens the original URL.
            val finalUrl = UrlTools.append(clickUrl, "&noRedirect=true")
            val requestBuilder = RequestBuilder(2)
            requestBuilder.url(finalUrl)
            val request = requestBuilder.build()
            Log.i("OBSDK", "handleOrganicClick: $finalUrl")
            // The organic click report is queued asynchronously on the locator's dispatcher.
            // Binding goes on without waiting for the response.
            FirebasePerfOkHttpClient.enqueue(serviceLocator.dispatcher.newCall(request), NewsWidgetHelper(3))
            // From here on, clickUrl is the original URL for organic items and the recommendation
            // URL for paid ones.
            clickUrl = recommendation.originalUrl
        }

        if (!clickUrl.isBlank()) {
            holder.itemView.setOnClickListener(RecommendationClickListener(holder, clickUrl, 1))
        }

        holder.titleView.text = recommendation.title
        // A recommendation with no thumbnail ends binding here. It then skips the subtitle, the
        // disclosure icon, the visibility change and viewability registration.
        val thumbnail = recommendation.thumbnail ?: return
        val thumbnailUrl = thumbnail.url
        if (!thumbnailUrl.isBlank()) {
            ImageBinder.load(holder.thumbnail, thumbnailUrl)
        }

        holder.subtitleView.text = recommendation.sourceName
        val disclosureView = holder.icon
        // The disclosure icon is loaded only for paid items with both a click URL and an icon URL.
        // A null URL, or an organic item, hides it. When either URL is blank, the view's
        // visibility is left as it was.
        if (recommendation.isPaid()) {
            val disclosure = recommendation.disclosure
            val disclosureClickUrl = disclosure.clickUrl as String?
            if (disclosureClickUrl != null) {
                val disclosureIconUrl = disclosure.iconUrl as String?
                if (disclosureIconUrl != null) {
                    if (!disclosureIconUrl.isBlank() && !disclosureClickUrl.isBlank()) {
                        ImageBinder.load(disclosureView, disclosureIconUrl)
                        disclosureView.setOnClickListener(RecommendationClickListener(holder, disclosureClickUrl, 2))
                    }
                } else {
                    disclosureView.visibility = View.GONE
                }
            } else {
                disclosureView.visibility = View.GONE
            }
        } else {
            disclosureView.visibility = View.GONE
        }

        holder.itemView.visibility = View.VISIBLE
        val outbrainView = holder.adFrame
        // The viewability service must already be initialised, or this throws. Its shared timer is
        // created only when none exists yet, and then runs the task every 2000 ms after a first
        // 2000 ms delay.
        val service = RequestBuilder.instance
            ?: throw RuntimeException("SFViewabilityService Not initialized, call SFViewabilityService.init() before calling getInstance")
        if (service.timer == null) {
            service.timer = Timer()
            val timerTask = ViewabilityTimerTask(service, service.payload as HashMap<*, *>)
            (service.timer as Timer).schedule(timerTask, 2000L, 2000L)
        }
        try {
            val reqId = recommendation.requestId
            val position = recommendation.position
            val tracker = ViewabilityTracker.instance
                ?: throw RuntimeException("ViewabilityService Not initialized, call ViewabilityService.init() before calling getInstance")
            // The request-level entry's timestamp, or 0 when there is no entry, is stored in a
            // position record. Its key joins request id and position: request r1 at position 3
            // gives VIEWABLITY_KEY_REQUEST_ID_r1_POSITION_3.
            val entry = (tracker.entries as HashMap<Any?, Any?>)["VIEWABLITY_KEY_REQUEST_ID_$reqId"] as ViewabilityEntry?
            val timestamp = if (entry != null) entry.timestamp else 0L
            val key = "VIEWABLITY_KEY_REQUEST_ID_" + reqId + "_POSITION_" + position
            (RequestBuilder.instance!!.positions as HashMap<Any?, Any?>)[key] = ViewabilityRecord(reqId, position, timestamp)
            outbrainView.setKey(key)
            outbrainView.setReqId(reqId)
            // Tracking starts only when both request id and position are present and the frame's
            // key is not tracked yet. Every other path logs a skip instead.
            if (reqId != null && position != null) {
                val registered = RequestBuilder.instance!!
                val layoutKey = outbrainView.getKey()
                if (!(registered.tracked as HashMap<Any?, Any?>).containsKey(layoutKey)) {
                    Log.i("OBSDK", "OBFrameLayout ${outbrainView.hashCode()}- registerOBCardView --> trackViewability: ${outbrainView.getKey()}")
                    outbrainView.a()
                    return
                }
            }
            Log.i("OBSDK", "OBFrameLayout ${outbrainView.hashCode()}- registerOBCardView --> SKIP trackViewability: ${outbrainView.getKey()}")
        } catch (e: Exception) {
            EventPersister.shared().logException("SFViewabilityService - registerOBFrameLayout() - ", e)
        }
    }

    private fun reportFailure(target: Any, arg: Any) {
        // Errors are reported only while the handler still has a widget. Kind 4 wraps an exception
        // and kind 5 wraps a message string.
        if ((target as FetchRecommendationsHandler).widget != null) {
            MultiAdapter.reportError(InitException(arg as Exception))
        }
    }

    private fun reportMessage(target: Any, arg: Any) {
        if ((target as FetchRecommendationsHandler).widget != null) {
            MultiAdapter.reportError(InitException(arg as String))
        }
    }

    private fun dispatchToChildren(target: Any, arg: Any) {
        // Every listener must be an ErrorConstraintLayout. Each one receives the same error state.
        for (listener in (target as ErrorDispatcher).listeners) {
            (listener as ErrorConstraintLayout).setConnectionStatus(arg as ErrorState)
        }
    }

    private fun deliverState(target: Any, arg: Any) {
        val helper = target as QueueHelper
        // The state is read under the helper's lock, but the callback runs only after the lock is
        // released.
        val state = synchronized(helper.lock) {
            helper.state
        }
        (arg as StateCallback).onState(state)
    }

    private fun updateFrameSize(target: Any, arg: Any) {
        val core = ((target as Quota).owner as PlayerComponent).core
        val frameSize = arg as FrameSize
        // The new size is stored on the core first. Analytics and then each listener are notified
        // in order.
        core.frameSize = frameSize
        core.analytics.onFrameSize(frameSize)
        for (listener in core.listeners) {
            listener.onFrameSize(frameSize)
            val width = frameSize.width
        }
    }

    private fun sendEvent1024(target: Any, arg: Any) {
        val analytics = ((target as Quota).owner as PlayerComponent).core.analytics
        // The three event senders differ only in the event code and the action object they pass.
        // None of them uses arg.
        analytics.sendEvent(analytics.currentEventTime(), 1024, DispatchCallback(28))
    }

    private fun sendEvent1038(target: Any, arg: Any) {
        val analytics = ((target as Quota).owner as PlayerComponent).core.analytics
        analytics.sendEvent(analytics.currentEventTime(), 1038, EventAction(1))
    }

    /**
     * The relay is switched to the new texture and surface, and every listener's core is moved to
     * the new surface. Only then are the old texture and surface released.
     */
    private fun swapSurface(target: Any, arg: Any) {
        val relay = target as SurfaceRelay
        val oldSurfaceTexture = relay.texture
        val oldSurface = relay.surface
        val newSurfaceTexture = arg as SurfaceTexture
        val newSurface = Surface(newSurfaceTexture)
        relay.texture = newSurfaceTexture
        relay.surface = newSurface
        for (listener in relay.listeners) {
            listener.core.setVideoSurface(newSurface)
        }
        // Both old values can be null when nothing was set before. The safe calls then skip the
        // release.
        oldSurfaceTexture?.release()
        oldSurface?.release()
    }

    private fun setTypeface(target: Any, arg: Any) {
        (target as TypefaceCallback).onTypeface(arg as Typeface)
    }

    /**
     * Passing false tells the job scheduler that this job does not need to be rescheduled.
     */
    private fun jobFinished(target: Any, arg: Any) {
        (target as JobInfoSchedulerService).jobFinished(arg as JobParameters, false)
    }

    private fun provideInstance(target: Any, arg: Any) {
        val slot = target as DeferredSlot
        val provider = arg as ValueProvider

        // A slot takes a provider only once. The EMPTY marker means that no provider has been
        // stored yet.
        if (slot.provider !== DeferredSlot.EMPTY) {
            throw IllegalStateException("provide() can be called only once.")
        }
        // The pending handler is taken and cleared under the slot's lock in the same step that
        // stores the provider. The handler is then called outside the lock.
        val handler = synchronized(slot) {
            val pendingHandler = slot.handler
            slot.handler = null
            slot.provider = provider
            pendingHandler
        }

        handler!!.onProvided(provider)
    }

    private fun addProvider(target: Any, arg: Any) {
        val set = target as ProviderSet
        val provider = arg as ValueProvider

        // Until the set has values, providers are queued in pending. After that, each provider's
        // value is resolved at once. Both paths run under the set's lock.
        synchronized(set) {
            if (set.values == null) {
                set.pending.add(provider)
            } else {
                set.values!!.add(provider.get())
            }
        }
    }

    private fun applyPreferences(target: Any, arg: Any) {
        (target as SessionController).loadConsent(arg as SharedPreferences)
    }

    private fun runWithPriority(target: Any, arg: Any) {
        val config = target as PriorityConfig
        // The priority and the optional thread policy apply to the current thread. They are not
        // restored after the runnable finishes.
        Process.setThreadPriority(config.priority)
        config.threadPolicy?.let(StrictMode::setThreadPolicy)
        (arg as Runnable).run()
    }

    private fun completeFromCallable(target: Any, arg: Any) {
        val callable = target as Callable<*>
        val future = (arg as PriorityTask).future as ResultFuture
        // Any exception from the callable, checked or runtime, completes the future exceptionally
        // instead of propagating. Errors are not caught.
        try {
            future.set(callable.call())
        } catch (e: Exception) {
            future.setException(e)
        }
    }

    /**
     * Forwards the lifecycle event to the owner's registry on the thread running this task.
     */
    private fun push(target: Any, arg: Any) {
        (target as AppLifecycleOwner).lifecycleRegistry.handleLifecycleEvent(arg as Lifecycle.Event)
    }

    private fun applyStateUpdate(target: Any, arg: Any) {
        var positionDiscontinuity = true
        val player = target as PlaybackController
        val update = arg as StateUpdate
        // Each update consumes its own acknowledgement count, and state is applied only once the
        // count reaches zero. For example, 3 pending minus 2 acks leaves 1, so the method returns
        // early. Discontinuity and change reasons from such updates are still recorded for the
        // later apply.
        player.pendingAcks -= update.acks
        val remainingAcks = player.pendingAcks
        if (update.hasDiscontinuity) {
            player.discontinuityReason = update.discontinuityReason
            player.discontinuityPending = true
        }
        if (update.hasChange) {
            player.changeReason = update.changeReason
        }
        if (remainingAcks != 0) return
        val timeline = update.state.timeline
        // When the timeline goes from non-empty to empty, the masking index and position are reset
        // to -1 and 0.
        if (!player.state.timeline.isEmpty() && timeline.isEmpty()) {
            player.maskingIndex = -1
            player.maskingPositionMs = 0L
        }
        if (!timeline.isEmpty()) {
            val children = Arrays.asList(*(timeline as PlaylistTimeline).children)
            // Child timelines must match the holders one to one, or checkState fails. Each holder
            // gets the child at its own index.
            Checks.checkState(children.size == player.holders.size)
            for (index in children.indices) {
                player.holders[index].timeline = children[index]
            }
        }
        // positionUs keeps this starting value unless a position discontinuity is worked out
        // below.
        var positionUs = -9223372036854775807L
        if (player.discontinuityPending) {
            // A pending discontinuity is dropped when the period id and the requested position
            // both equal the committed ones.
            if (update.state.periodId == player.state.periodId &&
                update.state.requestedPositionUs == player.state.committedPositionUs
            ) {
                positionDiscontinuity = false
            }
            if (positionDiscontinuity) {
                // For a content period in a non-empty timeline, the period's offset is added. A
                // requested 5000 us with a 1000 us offset gives 6000 us. Ad periods and empty
                // timelines use the requested position as it is.
                if (!timeline.isEmpty() && !update.state.periodId.isAd()) {
                    val state = update.state
                    val periodId = state.periodId
                    val requestedPositionUs = state.requestedPositionUs
                    val periodUid = periodId.periodUid
                    val period = player.period
                    timeline.fillPeriod(periodUid, period)
                    positionUs = requestedPositionUs + period.offsetUs
                } else {
                    positionUs = update.state.requestedPositionUs
                }
            }
        } else {
            positionDiscontinuity = false
        }
        // The pending flag is cleared on every path that gets here, so each discontinuity is
        // reported only once.
        player.discontinuityPending = false
        player.applyState(
            update.state,
            1,
            player.changeReason,
            false,
            positionDiscontinuity,
            player.discontinuityReason,
            positionUs,
            -1
        )
    }

    private fun runEventHandling(target: Any, arg: Any) {
        val pendingMessage = arg as PendingMessage
        try {
            // The empty synchronized block waits for any thread that holds the message's monitor
            // before the handler runs.
            synchronized(pendingMessage) {}
            try {
                pendingMessage.handler.handleMessage(pendingMessage.type, pendingMessage.payload)
            } finally {
                // The message is marked processed even when the handler throws.
                pendingMessage.markProcessed(true)
            }
        } catch (exception: PlaybackFailure) {
            // Only a PlaybackFailure is caught. It is logged, then rethrown wrapped, so the
            // failure still reaches the thread running this task.
            Checks.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception)
            throw RuntimeException(exception)
        }
    }

    /**
     * Writes false for the flag named by arg.
     */
    private fun clearFlag(target: Any, arg: Any) {
        (target as CrashController).writeFlag(arg as String, false)
    }

    private fun recordNonFatal(target: Any, arg: Any) {
        val controller = (target as CrashTask).controller
        val currentThread = Thread.currentThread()
        val currentTimeMillis = System.currentTimeMillis()
        val exceptionHandler = controller.exceptionHandler
        // Skipped while an uncaught exception is being handled.
        if (exceptionHandler == null || !exceptionHandler.handling.get()) {
            // The event time is kept in whole seconds, so 12999 ms becomes 12 s.
            val currentTimeSeconds = currentTimeMillis / 1000L
            val currentSessionId = controller.currentSessionId()
            // With no open session, the error is dropped after a warning.
            if (currentSessionId == null) {
                Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
            } else {
                val eventData = EventRecord(currentSessionId, currentTimeSeconds, Collections.EMPTY_MAP)
                val persister = controller.persister
                val logMessage = "Persisting non-fatal event for session $currentSessionId"
                // The message is built but logged only when verbose logging
                // is enabled.
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", logMessage, null)
                }
                // The error is persisted with the calling thread, the type error and an empty
                // attribute map.
                persister.persistEvent(arg as RecordedError, currentThread, "error", eventData, false)
            }
        }
    }

    private fun sendEvent1013(target: Any, arg: Any) {
        val analytics = ((target as ListenerBridge).owner as PlayerComponent).core.analytics
        analytics.sendEvent(analytics.currentEventTime(), 1013, EventAction(10))
    }

    private fun writePendingEntries(target: Any, arg: Any) {
        // The store writes the list in arg under the pending write's key.
        val pendingWrite = target as PendingWrite
        (pendingWrite.store as ReportStore).writeEntries(pendingWrite.key as String, arg as List<*>)
    }

    private fun runRunnable(target: Any, arg: Any) {
        val contextRunner = target as Runnable
        val token = arg as U_2
        try {
            // The token's a() sits in finally, so it runs after the runnable even when the
            // runnable throws.
            contextRunner.run()
        } finally {
            token.a()
        }
    }

    private fun uploadWithHighestPriority(target: Any, arg: Any) {
        val worker = target as UploadWorker
        try {
            val builder = worker.builder
            val priority = DeliveryPriority.HIGHEST
            // The upload uses a context derived from the builder's payload with HIGHEST priority.
            // Any failure is dropped so that the latch below is still counted down.
            val context = (builder.payload as DeliveryContext).withPriority(priority)
            DeliveryRuntime.getInstance().uploader.upload(context, 1)
        } catch (ignored: Exception) {
            // The latch is released whether or not the upload could be scheduled.
        }
        (arg as CountDownLatch).countDown()
    }

    private fun deliverProperty(target: Any, arg: Any) {
        val message = arg as Message
        val callback = (target as FetchPropertiesHandler).a
        try {
            // The value string from the message data goes to the callback's b. Any exception,
            // including one thrown by b, goes to a.
            callback.b(message.data.getString("value"))
        } catch (e: Exception) {
            callback.a(e)
        }
    }

    private fun initializeAdapter(target: Any, arg: Any) {
        // Hands the activity and the completion listener to the adapter's static b.
        PrebidMaxMediationAdapter.b(target as Activity, arg as MaxAdapter.OnCompletionListener)
    }
}
