/*
 * Keeps a map of instruments subscribed for realtime pushes, keyed by push identifier, and
 * publishes each incoming push, merged into that instrument's stored quote, on one shared state
 * flow. attach and detach start and stop the client on background coroutines, and attach runs only
 * while the realtime preference is on. Adding an instrument registers it with clientApi and stores
 * it, and pushes only update instruments already in the map, so an instrument must be added before
 * its pushes reach the flow. The map is guarded by this instance's monitor, because push
 * coroutines and callers on other threads use it at the same time.
 */
package de.oblefen.net.push

import android.util.Log
import de.oblefen.net.push.data.model.IQuoteInfo
import de.oblefen.net.push.data.model.proto.RtPush
import de.oblefen.net.push.util.MdsngSocketConnectionUtil
import de.oblefen.net.push.util.RealtimePushUtil
import java.net.URISyntaxException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.actions.PrefsStore

class RealtimePushManager(
    private val mdsngSocketConnectionUtil: MdsngSocketConnectionUtil,
    private val realtimePushUtil: RealtimePushUtil,
    private val preferencesUtil: PrefsStore,
) {
    companion object {
        private const val TAG: String = "RtPush"
    }

    private val ioDispatcher = Dispatchers.IO

    private val clientApi = ClientApi()
    /**
     * Each job field holds the newest coroutine of its kind. attach and detach cancel a
     * still-running one before launching another, and onRtPush chains its updates through
     * jobListener.
     */
    private var jobAttach: Job? = null
    private var jobDetach: Job? = null
    private var jobListener: Job? = null
    /**
     * One flow is shared by every instrument, so collectors must filter by push identifier. As a
     * StateFlow it keeps only the latest value, and setting a value equal to the current one emits
     * nothing.
     */
    private val quoteInfoFlow: MutableStateFlow<IQuoteInfo?> = MutableStateFlow(null)

    /**
     * This list represents all current instruments (key = push identifier).
     */
    private val currentPushValues = HashMap<String, IQuoteInfo>()

    /**
     * Switch to disable detachment of socket connection (detach only when it is switched back on).
     */
    var doDetach = true

    init {
        clientApi.setRtPushListener(object : IRtPushListener {
            override fun onAttach() {
                Log.i(TAG, "connected!")
            }

            override fun onDetach() {
                // Stops the newest queued push update and any attach still in progress once the
                // connection is gone.
                jobListener?.let { if (it.isActive) it.cancel() }
                jobAttach?.let { if (it.isActive) it.cancel() }
                Log.i(TAG, "disconnected!")
            }

            override fun onError(t: Throwable) {
                Log.e(TAG, "RtPushListener.onError", t)
            }

            override fun onRtPush(push: RtPush) {
                // Each push's update waits for the one before it, so a burst of pushes (for one or
                // several instruments) is stored and set on the flow in arrival order, none skipped.
                val previousJob = jobListener

                jobListener = GlobalScope.launch(ioDispatcher) {
                    previousJob?.join()
                    // The push's room is looked up as a push identifier. A push for an identifier
                    // that is not in the map, or one that updateQuoteInfo turns into null, is
                    // dropped.
                    getCurrentPushValue(push.room)?.let { quoteInfo ->
                        realtimePushUtil.updateQuoteInfo(push, quoteInfo)?.let {
                            val pushId = it.pushIdentifier()
                            if (!pushId.isNullOrEmpty()) {
                                // Only an entry that is still present is overwritten, so an
                                // instrument removed while this job waited stays removed, although
                                // the flow still receives the value.
                                replaceCurrentPushValue(it)
                                quoteInfoFlow.value = it
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * The first quote stored for an identifier wins, and adding the same identifier again keeps
     * the old entry.
     */
    @Synchronized
    private fun addCurrentPushValue(quoteInfo: IQuoteInfo) {
        val pushIdentifier = quoteInfo.pushIdentifier()
        if (pushIdentifier.isNullOrEmpty()) {
            return
        }
        if (!currentPushValues.containsKey(pushIdentifier)) {
            currentPushValues[pushIdentifier] = quoteInfo
        }
    }

    @Synchronized
    private fun removeCurrentPushValue(quoteInfo: IQuoteInfo) {
        val pushIdentifier = quoteInfo.pushIdentifier()
        if (pushIdentifier.isNullOrEmpty()) {
            return
        }
        if (currentPushValues.containsKey(pushIdentifier)) {
            currentPushValues.remove(pushIdentifier)
        }
    }

    /**
     * Never inserts. This way a late push cannot bring back an instrument that has been removed.
     */
    @Synchronized
    private fun replaceCurrentPushValue(quoteInfo: IQuoteInfo) {
        val pushIdentifier = quoteInfo.pushIdentifier()
        if (pushIdentifier.isNullOrEmpty()) {
            return
        }
        if (currentPushValues.containsKey(pushIdentifier)) {
            currentPushValues[pushIdentifier] = quoteInfo
        }
    }

    private fun rtPushEnabled(): Boolean {
        // If the key was never set, realtime counts as enabled.
        return preferencesUtil.getBoolean("pref_key_general_realtime", true)
    }

    /**
     * Attaches the realtime push client to the socket connection.
     */
    @Synchronized fun attach() {
        jobAttach?.let { if (it.isActive) it.cancel() }
        jobAttach = GlobalScope.launch(ioDispatcher) {
            // The preference is read when the coroutine runs. Turning realtime off therefore stops
            // any later attach.
            if (isActive && rtPushEnabled()) {
                try {
                    clientApi.attach(mdsngSocketConnectionUtil.socketStateFlow)
                } catch (e: URISyntaxException) {
                    // A bad URI is only logged, and the attach is not retried.
                    Log.w(TAG, null, e)
                }
            }
        }
    }

    @Synchronized fun detach() {
        // While doDetach is false, calls are ignored and not remembered, so switching it back on
        // does not detach by itself.
        if (!doDetach) {
            return
        }
        jobDetach?.let { if (it.isActive) it.cancel() }
        jobDetach = GlobalScope.launch(ioDispatcher) {
            if (isActive) {
                // Cancelling a running attach keeps it from completing after this detach.
                if (jobAttach?.isActive == true) {
                    jobAttach?.cancel()
                }
                clientApi.detach()
            }
        }
    }

    /**
     * The same shared flow is returned even when nothing was added, for example when realtime is
     * off, the quote is null, or the identifier is empty. NaN stands in for a missing multiplier
     * or divider.
     */
    fun addInstrumentAsync(quoteInfo: IQuoteInfo?): Deferred<MutableStateFlow<IQuoteInfo?>> {
        return GlobalScope.async(ioDispatcher) {
            if (rtPushEnabled() && quoteInfo != null) {
                val instrument = quoteInfo.pushIdentifier()
                if (!instrument.isNullOrEmpty()) {
                    clientApi.addInstrument(
                        instrument,
                        quoteInfo.valueMultiplier() ?: Double.NaN,
                        quoteInfo.valueDivider() ?: Double.NaN,
                    )
                    // The quote is stored only after the client call, so pushes arriving in
                    // between find no entry and are dropped.
                    addCurrentPushValue(quoteInfo)
                }
            }
            return@async quoteInfoFlow
        }
    }

    @Synchronized
    fun getCurrentPushValue(pushIdentifier: String?): IQuoteInfo? {
        return if (!pushIdentifier.isNullOrEmpty()) {
            currentPushValues[pushIdentifier]
        } else {
            null
        }
    }

    fun removeAll() {
        HashMap<String, IQuoteInfo>().let {
            // The map is copied under the lock and then iterated outside it. Each removeInstrument
            // deletes from currentPushValues, which would break iteration over the live map.
            synchronized(this) { it.putAll(currentPushValues) }
            for (quoteInfo in it.values) {
                removeInstrument(quoteInfo)
            }
        }
    }

    fun removeInstrument(quoteInfo: IQuoteInfo?) {
        // Blocks the calling thread until the client call returns.
        runBlocking(ioDispatcher) {
            // With realtime off, nothing is removed from the client or the map.
            if (rtPushEnabled() && quoteInfo != null) {
                val instrument = quoteInfo.pushIdentifier()
                if (!instrument.isNullOrEmpty()) {
                    clientApi.removeInstrument(
                        instrument,
                        quoteInfo.valueMultiplier() ?: Double.NaN,
                        quoteInfo.valueDivider() ?: Double.NaN,
                    )
                    removeCurrentPushValue(quoteInfo)
                }
            }
        }
    }

    fun reset(clearCurrentPushValues: Boolean = true) {
        runBlocking(ioDispatcher) {
            try {
                // Passing false keeps the stored quotes, so resumeLatestPushValues can register
                // them again after the reset. Any exception is logged and swallowed.
                if (clearCurrentPushValues) {
                    synchronized(this@RealtimePushManager) { currentPushValues.clear() }
                }
                clientApi.reset()
            } catch (e: Throwable) {
                Log.e(TAG, null, e)
            }
        }
    }

    @Synchronized fun resumeLatestPushValues() {
        HashMap<String, IQuoteInfo>().let {
            it.putAll(currentPushValues)
            for (currentPushValue in it.entries) {
                // Each add runs on its own coroutine and is not awaited. Its addCurrentPushValue
                // waits for this lock and then skips the identifier that is already present, so
                // only the client registrations are renewed.
                addInstrumentAsync(currentPushValue.value)
            }
        }
    }
}
