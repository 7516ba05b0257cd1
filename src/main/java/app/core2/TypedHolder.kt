/*
 * Bundles up to three untyped values in the slots primary, secondary and tertiary, with each
 * constructor choosing a kind number and filling the slots in its own layout. Each interface or
 * public method reads the slots with casts that assume one layout, so a holder works only with the
 * methods that match the constructor used; otherwise a ClassCastException or NullPointerException
 * follows. Some flows span several methods and share slot state: the kind 8 cue track fills paired
 * and sorted time arrays that the cue and event lookups read. In kind 5, the constructor registers
 * a network callback, refreshInternetState updates the ConnectivityState in secondary, and
 * shutdown unregisters the callback. In kind 28, logAppExceptionEvent puts a latch in tertiary
 * that onEventLogged counts down.
 */
package app.core2

import formatting.TextRenderer
import formatting.LinkSettings
import imageutil.ConnectivityState
import imageutil.RequestChecks
import imageutil.HardwareBitmapGate
import imageutil.HardwareBlocklist
import imageutil.DefaultHardwareGate
import imageutil.LimitedHardwareGate
import imageloader.ImageLoaderCore
import imagenetwork.ConnectivityObserver
import imagenetwork.NetworkChangeCallback
import imagerequest.LoadRequest
import imagerequest.FailureResult
import imagerequest.LoadOptions
import imagerequest.CacheMode
import imagesize.TargetSize
import imagesize.UndefinedDimension
import imagesize.ScaleMode
import transportcore.RuntimeAssembly
import transportcore.ContextSpec
import transportprio.EventPriority
import mediautil.ArraySearch
import mediautil.ArgumentChecks
import httpcore.ContentType
import httpcore.HttpCaller
import httpcore.MultipartPayload
import jobs.ResultPair
import jobs.JobStore
import jobs.JobRunner
import audioproc.AudioStage
import audioproc.SilenceTrimmer
import audioproc.PitchSpeedStage
import audioproc.StreamFormat
import analytics.EventLogger
import analytics.EventReceiver
import analyticsbridge.AnalyticsConnector
import attrs.AttrKey
import typing.TypeDescriptor
import functional.Producer
import functional.Receiver
import httpscope.ClientScope
import captions.CaptionTrack
import cuesource.TimedCue
import cuesource.TimedCueComparator
import serialization.StringSerializer
import serialformat.TextFormat
import serialstrategy.EncodingStrategy
import requestbody.BodyFactory
import rxinternal.EmitterHandle
import rxstate.DisposableState
import rxcore.ResourceHandle
import rxbase.WorkScheduler
import rxfunctions.ValueConsumer
import injection.InstanceSource
import injection.InstanceFactory
import binding.RootBinding
import wiring.WiredSource
import wiring.WiredProvider
import admodel.AdResponse
import admodel.ValueHolder
import admodel.AdConfig
import app.consent.TrackingEvent
import viewability.ViewabilityRecord
import logging.AppLogger
import textutil.StringJoin
import builders.SharedBuilder
import tracking.LoggingCallback
import netcallbacks.SilentCallback
import supplies.SharedSupplier
import timing.ClockSupplier
import eventscheduling.SchedulerSettings
import helpers.DeferredProvider
import helpers.ValueNode
import transportstore.SchemaManager
import transportstore.StoreBackend
import transportstore.StoreSettings
import transportstore.StoreHelper
import lazyinit.LazySource
import schedulingcore.SchedulerClock
import linkify.MessageViewHolder
import linkify.LinkOptions
import linkify.RenderRequest
import linkify.UrlSpanReplacer
import outcome.Outcome
import outcome.Present
import outcome.Absent
import outcome.UnexpectedOutcomeException
import outcome.OutcomeSink
import layoutcore.LayoutWidget
import layoutcore.LayoutContainer
import layoutmeasure.MeasureRequest
import layoutmeasurer.ChildMeasurer
import crashlog.CrashLogger
import consent.ConsentEvent
import consent.NetworkInspector
import consent.NetworkKind
import enumnames.ConsentStates
import org.koin.core.Koin
import appcore.AppInstance
import installations.InstallationsSource
import configsync.FetchHandler
import configsync.CacheClient
import configsync.MetadataClient
import configsync.RealtimeClient
import adqueue.EventQueue
import stagegraph.StageInput
import stagegraph.StageOutput
import stageformat.StageFormat
import conversion.ValueConverter
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import httpclients.ClientProvider
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.security.Signature
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.Mac
import org.json.JSONException
import org.json.JSONObject
import providers.LazyProvider
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Holder of up to three values whose meaning depends on [kind].
 */
class TypedHolder : PluginDefinition, ValueConverter, ConnectivityObserver, CaptionTrack, InstanceSource,
    RootBinding, WiredSource, ValueConsumer, EventReceiver, EventLogger, app.links.LinkHandler {

    /**
     * All three slots start null here; setBackendName can fill primary, and build then names
     * whichever of backendName and priority is still missing.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the slots exactly as given, so the caller must match them to the kind, e.g. get() for
     * kind 12 expects a SharedBuilder, a LazyProvider and a DeferredProvider in that order.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 21 consent event: primary holds the id, secondary the state and tertiary the JSON
     * payload that toString returns for this kind.
     */
    constructor(event: ConsentEvent, consent: String?, autoConsentState: Int) {
        kind = 21
        primary = event.id as String?
        secondary = event.state as String?
        val json = JSONObject()
        // The object is stored before it is filled, so the fields written before an exception
        // still stay in the payload.
        tertiary = json
        try {
            json.put("identifier", event.identifier())
            json.put("state", event.state as String?)
            // valueOf(millis, 3) treats the millisecond count as an unscaled value with three
            // decimals, giving seconds: 1234567 ms becomes 1234.567; setScale keeps the same three
            // places, so nothing is rounded.
            json.put("timestamp", BigDecimal.valueOf(System.currentTimeMillis(), 3).setScale(3, 3))
            val network = NetworkInspector.networkType(event.application as Application)
            // An unknown network type leaves out the network key entirely rather than writing a
            // placeholder.
            if (network !== NetworkKind.unknown) {
                json.put("network", network.label)
            }
            if (consent != null) {
                json.put("consent", consent)
            }
            // Zero adds no autoConsentState key; any other value is written as its label from
            // ConsentStates.
            if (autoConsentState != 0) {
                json.put("autoConsentState", ConsentStates.label(autoConsentState))
            }
            // putOpt skips null values, so a missing category or comment adds no key at all.
            json.putOpt("category", event.category as String?)
            json.putOpt("comment", event.comment as String?)
            val parameters = event.parameters as HashMap<*, *>?
            if (parameters != null) {
                json.putOpt("parameter", parameters)
            }
        } catch (e: JSONException) {
            // the event keeps the fields written so far
        } catch (e: Exception) {
            // the event keeps the fields written so far
        }
    }

    /**
     * Kind 2 layout for linkifyUrls: the view holder, the renderer and the link settings, in that
     * slot order.
     */
    constructor(view: MessageViewHolder, renderer: TextRenderer, settings: LinkSettings, sink: OutcomeSink) {
        kind = 2
        primary = view
        secondary = renderer
        tertiary = settings
    }

    /**
     * Kind 7 image request sizing: primary is the loader, secondary the ConnectivityState read by
     * applyConfigFallback, tertiary a HardwareBitmapGate chosen by API level.
     */
    constructor(imageLoader: ImageLoaderCore, callbacks: ConnectivityState) {
        kind = 7
        primary = imageLoader
        secondary = callbacks
        val sdk = Build.VERSION.SDK_INT
        // SDK 26 and 27 get LimitedHardwareGate; SDK 28 and above get DefaultHardwareGate(true,
        // 0); below 26, or when HardwareBlocklist.isBlocked is set, the result is
        // DefaultHardwareGate(false, 0). Example: SDK 27 gives Limited, while SDK 30 gives Default
        // with true.
        tertiary = if (sdk >= 26 && !HardwareBlocklist.isBlocked) {
            if (sdk != 26 && sdk != 27) DefaultHardwareGate(true, 0) else LimitedHardwareGate()
        } else {
            DefaultHardwareGate(false, 0)
        }
    }

    constructor(config: AdConfig) {
        kind = 10
        primary = config
        secondary = EventQueue(0)
        tertiary = Executors.newSingleThreadExecutor()
    }

    /**
     * Kind 8 cue track: the cue list goes in primary, interleaved start/end times in secondary and
     * a sorted copy of all times in tertiary. Example: cues [0,5) and [3,8) give secondary
     * {0,5,3,8} and tertiary {0,3,5,8}.
     */
    constructor(list: ArrayList<*>) {
        kind = 8
        // Copies the caller's list before wrapping it, so later edits to that list do not change
        // the track.
        primary = Collections.unmodifiableList(ArrayList<Any?>(list))
        secondary = LongArray(list.size * 2)
        for (i in 0 until list.size) {
            // Every element must be a TimedCue, or construction fails with a ClassCastException.
            val cue = list[i] as TimedCue
            val times = secondary as LongArray
            // Cue i occupies indexes 2i and 2i+1, which is the pairing getCuesAtTime relies on.
            times[i * 2] = cue.startTimeUs
            times[i * 2 + 1] = cue.endTimeUs
        }
        val times = secondary as LongArray
        // Sorting a copy keeps secondary's start/end pairing intact while tertiary becomes the
        // sorted event timeline.
        val sorted = Arrays.copyOf(times, times.size)
        tertiary = sorted
        Arrays.sort(sorted)
    }

    constructor(koin: Koin) {
        kind = 27
        primary = koin
        secondary = ConcurrentHashMap<Any, Any>()
        tertiary = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Kind 28: secondary is a plain lock object for logAppExceptionEvent; tertiary stays null
     * until a call places a latch there.
     */
    constructor(connector: AnalyticsConnector) {
        kind = 28
        secondary = Any()
        primary = connector
    }

    constructor(
        app: AppInstance,
        installations: InstallationsSource,
        fetchHandler: FetchHandler,
        cacheClient: CacheClient,
        context: Context,
        name: String,
        metadataClient: MetadataClient,
        executor: ScheduledExecutorService
    ) {
        kind = 14
        // The same set object held in primary is the one handed to RealtimeClient; the executor is
        // kept in tertiary.
        val listeners = LinkedHashSet<Any?>()
        primary = listeners
        secondary = RealtimeClient(
            app, installations, fetchHandler, cacheClient, context, name, listeners,
            metadataClient, executor
        )
        tertiary = executor
    }

    /**
     * Kind 0 plugin definition: primary produces the configuration, secondary is the body run by
     * install, and tertiary is the AttrKey returned by getKey.
     */
    constructor(name: String, createConfiguration: Producer, body: Receiver) {
        kind = 0
        primary = createConfiguration
        secondary = body
        val pluginClass = PluginInstance::class
        var pluginType: KType? = null
        try {
            // If building the reified type throws, pluginType stays null and the key carries only
            // the class.
            pluginType = typeOf<PluginInstance<Any?>>()
        } catch (e: Throwable) {
            // the key is created without a reified type
        }
        tertiary = AttrKey(name, TypeDescriptor(pluginClass, pluginType))
    }

    /**
     * Kind 5: registers a callback for networks that have internet capability as soon as the
     * holder is built; shutdown must later unregister that same callback from tertiary.
     */
    constructor(connectivityManager: ConnectivityManager, callbacks: ConnectivityState) {
        kind = 5
        primary = connectivityManager
        secondary = callbacks
        val callback = NetworkChangeCallback(this, 0)
        tertiary = callback
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
    }

    /**
     * Kind 4 layout helper: primary is the list refilled by collectBarrierViews, secondary the
     * MeasureRequest reused by every measureChild call, tertiary the root laid out by
     * applyMeasure.
     */
    constructor(root: LayoutContainer) {
        kind = 4
        primary = ArrayList<Any>()
        secondary = MeasureRequest()
        tertiary = root
    }

    /**
     * Kind 29 audio chain: the caller's stages come first, followed by a SilenceTrimmer and then a
     * PitchSpeedStage. Example: two stages give an array of four, with the trimmer at index 2 and
     * pitch/speed at index 3.
     */
    constructor(stages: Array<AudioStage>) {
        kind = 29
        val silenceTrimmer = SilenceTrimmer()
        val pitchSpeed = PitchSpeedStage()
        // Speed and pitch start at 1.0, and all four formats start as UNSET before any format is
        // configured.
        pitchSpeed.speed = 1.0f
        pitchSpeed.pitch = 1.0f
        val unset = StreamFormat.UNSET
        pitchSpeed.pendingInputFormat = unset
        pitchSpeed.pendingOutputFormat = unset
        pitchSpeed.inputFormat = unset
        pitchSpeed.outputFormat = unset
        // All three buffers start as the shared empty buffer, and the pending output sample rate
        // starts at -1.
        val empty = AudioStage.emptyBuffer
        pitchSpeed.buffer = empty
        pitchSpeed.shortBuffer = empty.asShortBuffer()
        pitchSpeed.outputBuffer = empty
        pitchSpeed.pendingOutputSampleRate = -1
        val allStages = arrayOfNulls<AudioStage>(stages.size + 2)
        primary = allStages
        // Fills only the first stages.size entries; the two added stages are placed in the last
        // two slots below.
        System.arraycopy(stages, 0, allStages, 0, stages.size)
        secondary = silenceTrimmer
        tertiary = pitchSpeed
        allStages[stages.size] = silenceTrimmer
        allStages[stages.size + 1] = pitchSpeed
    }

    /**
     * Kind 6: a single head node goes in both secondary and tertiary; toString starts printing
     * from head.next, so the head's own value is never printed.
     */
    constructor(className: String) {
        kind = 6
        val head = ValueNode(3, false)
        secondary = head
        tertiary = head
        primary = className
    }

    /**
     * Kind 19 holds exactly one of a Signature, Cipher or Mac, and which slot is non-null shows
     * which one it is.
     */
    constructor(signature: Signature) {
        kind = 19
        primary = signature
        secondary = null
        tertiary = null
    }

    constructor(cipher: Cipher) {
        kind = 19
        secondary = cipher
        primary = null
        tertiary = null
    }

    constructor(mac: Mac) {
        kind = 19
        tertiary = mac
        secondary = null
        primary = null
    }

    /**
     * Kind 20 keeps only a map in tertiary. Any other kind builds a multipart body: a fresh random
     * UUID boundary as a byte string, the mixed content type and an empty list of parts, so each
     * holder gets a different boundary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> tertiary = HashMap<Any?, Any?>()
            else -> {
                val boundary = UUID.randomUUID().toString()
                primary = SharedSupplier.byteStringOf(boundary)
                secondary = MultipartPayload.mixedType
                tertiary = ArrayList<Any?>()
            }
        }
    }

    /** Kind 30: the recommendation widget's data store, writing through [logger] (primary). */
    constructor(logger: app.util.Logger2) {
        kind = 30
        primary = logger
    }

    /**
     * Kind 24 stores the slots in reverse order of the arguments: output in primary and input in
     * tertiary.
     */
    constructor(input: StageInput, format: StageFormat, output: StageOutput) {
        kind = 24
        tertiary = input
        secondary = format
        primary = output
    }

    /**
     * Only get, getRoot and toString branch on kind; the other methods assume their layout without
     * checking it.
     */
    @JvmField
    val kind: Int

    /**
     * The slots are public JvmFields, so code outside this class can read and replace them
     * directly.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /** The overview screen's pager that crypto.fragments.TabSelectionListener switches (its last mode). */
    @JvmField
    var mainOverviewPager: Any? = null

    /**
     * Builds a new object on every call and resolves each provider again each time. Kind 12
     * assembles the runtime, kind 18 a StoreHelper, and every other kind a JobRunner, so any other
     * kind needs an InstanceFactory and two WiredProviders in its slots.
     */
    override fun get(): Any? {
        return when (kind) {
            12 -> {
                val wallClock = SharedSupplier(18)
                val uptimeClock = ClockSupplier(17)
                val schedulerSettings = (primary as SharedBuilder).get() as SchedulerSettings
                val schemaManager = (secondary as LazyProvider).get() as SchemaManager
                val storeBackend = (tertiary as DeferredProvider).get() as StoreBackend
                RuntimeAssembly(wallClock, uptimeClock, schedulerSettings, schemaManager, storeBackend)
            }
            18 -> {
                val context = (primary as InstanceFactory).instance as Context
                val clock = (secondary as LazySource).get() as SchedulerClock
                val storeSettings = (tertiary as SharedSupplier).get() as StoreSettings
                StoreHelper(context, clock, storeSettings)
            }
            else -> {
                val context = (primary as InstanceFactory).instance as Context
                val jobStore = (secondary as WiredProvider).get() as JobStore
                val scheduler = (tertiary as WiredProvider).get() as WorkScheduler
                JobRunner(context, jobStore, scheduler)
            }
        }
    }

    override fun accept(obj: Any?) {
        val resultStatus = secondary
        val invoiceJob = tertiary
        // With tertiary null, both halves of the pair are secondary: secondary S and tertiary null
        // give (S, S).
        val signedData = ResultPair(resultStatus, invoiceJob ?: resultStatus)
        val info = primary as EmitterHandle
        val currentDisposable = info.get()
        if (currentDisposable !== DisposableState.DISPOSED) {
            // The earlier get() is only a quick exit; the value returned by getAndSet decides
            // delivery, so if another call marked the handle DISPOSED in between, nothing is
            // emitted.
            val safeJobInfo = info.getAndSet(DisposableState.DISPOSED)
            if (safeJobInfo !== DisposableState.DISPOSED) {
                val observer = info.downstream
                try {
                    observer.onSuccess(signedData)
                } finally {
                    (safeJobInfo as ResourceHandle?)?.dispose()
                }
            }
        }
    }

    override fun getKey(): AttrKey {
        return tertiary as AttrKey
    }

    /**
     * Kind 16 casts primary to ConstraintLayout; kind 15 and every other kind cast it to
     * LinearLayout.
     */
    override fun getRoot(): View {
        when (kind) {
            15 -> {
                return primary as LinearLayout
            }
            16 -> {
                return primary as ConstraintLayout
            }
            else -> {
                return primary as LinearLayout
            }
        }
    }

    override fun findIndexForTime(timeUs: Long): Int {
        val timesUs = tertiary as LongArray
        // Searches tertiary, the sorted timeline; a result past the last index becomes -1.
        val index = ArraySearch.searchCeil(timesUs, timeUs, false)
        return if (index < timesUs.size) index else -1
    }

    /**
     * Scans every cue with start inclusive and end exclusive, so a cue [0,5) is active at 4 but
     * not at 5. Cues with an explicit line are returned unchanged and in input order. The rest are
     * sorted with TimedCueComparator(1) and appended with lines -1, -2, -3 and so on in sorted
     * order, with lineType 1.
     */
    override fun getCuesAtTime(timeUs: Long): List<Any?> {
        val cuesWithStartTime: MutableList<Any?> = ArrayList()
        val regularCuesWithStartTime: MutableList<TimedCue> = ArrayList()
        val cueInfoList = primary as List<*>
        val times = secondary as LongArray
        var i = 0
        while (i < cueInfoList.size) {
            val startTimeUs = times[2 * i]
            val endTimeUs = times[2 * i + 1]
            if (startTimeUs <= timeUs && timeUs < endTimeUs) {
                val cueInfo = cueInfoList[i] as TimedCue
                val cue = cueInfo.cue
                // cues without an explicit line are positioned below
                if (cue.line == -Float.MAX_VALUE) {
                    regularCuesWithStartTime.add(cueInfo)
                } else {
                    cuesWithStartTime.add(cue)
                }
            }
            i++
        }
        regularCuesWithStartTime.sortWith(TimedCueComparator(1))
        var i2 = 0
        val regularCuesWithStartTimeSize = regularCuesWithStartTime.size
        while (i2 < regularCuesWithStartTimeSize) {
            val builder = regularCuesWithStartTime[i2].cue.buildUpon()
            // The i-th sorted cue gets line -1-i: the first gets -1 and the third gets -3.
            builder.line = (-1 - i2).toFloat()
            builder.lineType = 1
            cuesWithStartTime.add(builder.build())
            i2++
        }
        return cuesWithStartTime
    }

    /**
     * Counts down only when logAppExceptionEvent has placed a latch and the event name is "_ae";
     * with no latch waiting, the event is ignored.
     */
    override fun onEventLogged(bundle: Bundle?, str: String?) {
        val latch = tertiary as CountDownLatch?
        if (latch != null && "_ae" == str) {
            latch.countDown()
        }
    }

    override fun hasInternetConnection(): Boolean {
        val manager = primary as ConnectivityManager
        // Returns true as soon as any network reports internet capability, and false when there
        // are no networks; a null capabilities result is skipped.
        for (net in manager.allNetworks) {
            val info = manager.getNetworkCapabilities(net)
            if (info != null && info.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * Kind 7: turns a LoadRequest and target size into LoadOptions, adjusting the bitmap config,
     * the scale and the RGB565 flag.
     */
    fun createRequest(
        request: LoadRequest,
        size: TargetSize
    ): LoadOptions {
        var config: Bitmap.Config = request.bitmapConfig
        // Falls back to ARGB_8888 only if the config passes the same first check that
        // isHardwareConfigAllowed opens with, and then either that method refuses or the gate in
        // tertiary rejects the size.
        if (com.bumptech.glide.c_2.B(config) && (!isHardwareConfigAllowed(request, config)
                    || !(tertiary as HardwareBitmapGate).allowsSize(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        // The request's scale is kept only when both dimensions are defined; with width defined
        // and height undefined, FIT is used.
        val scaleType = if (size.width != UndefinedDimension.instance && size.height != UndefinedDimension.instance
        ) request.scale else ScaleMode.FIT
        // RGB565 stays allowed only if the request allows it and the chosen config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && config != Bitmap.Config.ALPHA_8
        val allowInexactSize = RequestChecks.allowInexactSize(request)
        val memoryCacheKey = request.tags
        val collector = request.parameters
        val priority = request.diskCachePolicy
        // The tags, parameters and the memory, disk and network cache policies are passed through
        // in that order; the color space and the disk cache key start as null.
        return LoadOptions(
            request.context, config, null, size, scaleType, allowInexactSize, allowRgb565,
            request.premultipliedAlpha, null, request.headers, memoryCacheKey, collector, request.memoryCachePolicy,
            priority, request.networkCachePolicy
        )
    }

    /**
     * Applies two independent downgrades and returns the same object when neither applies, so an
     * unchanged result is the input itself.
     */
    fun applyConfigFallback(request: LoadOptions): LoadOptions {
        val resourceBitmapConfig = request.config
        var options = request.networkCachePolicy
        var changed = false
        var finalResourceBitmapConfig = resourceBitmapConfig
        // Hardware-eligible configs drop to ARGB_8888 when the gate does not allow them on a
        // worker thread.
        if (com.bumptech.glide.c_2.B(finalResourceBitmapConfig) && !(tertiary as HardwareBitmapGate).allowsOnWorker()) {
            finalResourceBitmapConfig = Bitmap.Config.ARGB_8888
            changed = true
        }
        if (request.networkCachePolicy.readEnabled) {
            val connectivityMonitorProvider =
                secondary as ConnectivityState
            // Holds the same lock that refreshInternetState takes when it writes isOnline, so
            // observer registration and the read do not interleave with an update.
            val isNetworkEnabled = synchronized(connectivityMonitorProvider) {
                connectivityMonitorProvider.registerNetworkObserver()
                connectivityMonitorProvider.isOnline
            }
            if (!isNetworkEnabled) {
                // Network reads are disabled only when they were enabled and the device is
                // offline; other policies stay as they were.
                options = CacheMode.DISABLED
                changed = true
            }
        }
        return if (changed) LoadOptions(
            request.context, finalResourceBitmapConfig, request.colorSpace, request.size, request.scale,
            request.allowInexactSize, request.allowRgb565, request.premultipliedAlpha, request.diskCacheKey,
            request.headers, request.tags, request.parameters, request.memoryCachePolicy,
            request.diskCachePolicy, options
        ) else request
    }

    /** reportViewability under the name the recommendations fetch calls. */
    fun reportRecsReceived(referenceTime: Long, data: AdResponse) = reportViewability(referenceTime, data)

    /** The same for a fetched recommendations result, as the fetch hands it over. */
    fun reportRecsReceived(referenceTime: Long, data: app.util.RecommendationsResult) =
        reportViewability(referenceTime, data.toAdResponse())

    /**
     * Needs a Context still reachable through the weak reference in secondary, and returns
     * silently once it has been collected. Stores the enabled flag and the threshold from the
     * settings JSON, then proceeds only if the stored flag is true.
     */
    fun reportViewability(referenceTime: Long, data: AdResponse) {
        val mContext = (secondary as WeakReference<Context>).get() ?: return
        val m = mContext.getSharedPreferences("VIEWABLITY_SHARED_PREFS", Context.MODE_PRIVATE).edit()
        var jsonObject: JSONObject? = null
        try {
            // The settings JSON is parsed twice, once for each key, and a parse failure is logged
            // each time.
            jsonObject = JSONObject(data.settings.configJson)
        } catch (e: JSONException) {
            AppLogger.instance().logException(e)
        }
        // An unparseable config counts as enabled, as does a missing globalWidgetStatistics key.
        val viewbilityEnabled: Boolean = if (jsonObject == null) {
            true
        } else {
            jsonObject.optBoolean("globalWidgetStatistics", true)
        }
        m.putBoolean("VIEWABLITY_ENABLED_PREFS_KEY", viewbilityEnabled)
        val settings = data.settings
        var jsonObject2: JSONObject? = null
        try {
            jsonObject2 = JSONObject(settings.configJson)
        } catch (e: JSONException) {
            AppLogger.instance().logException(e)
        }
        m.putInt(
            "VIEWABLITY_THRESHOLD_PREFS_KEY",
            jsonObject2?.optInt("ViewabilityThreshold", 1000) ?: 1000
        )
        m.apply()
        // apply() updates the in-memory preferences at once, so this read from the same-named file
        // sees the flag written above.
        if (mContext.applicationContext
                .getSharedPreferences("VIEWABLITY_SHARED_PREFS", Context.MODE_PRIVATE)
                .getBoolean("VIEWABLITY_ENABLED_PREFS_KEY", true)
        ) {
            val record = ViewabilityRecord()
            val placement = data.placement
            record.url = settings.link.url as String
            record.startTime = referenceTime
            record.outOfView = placement.isOutOfView
            (tertiary as HashMap<String, ViewabilityRecord?>)[
                StringJoin.concat("VIEWABLITY_KEY_REQUEST_ID_", placement.requestId)] = record
            // Elapsed milliseconds since referenceTime, narrowed through Int, so only values
            // within Int range come through unchanged.
            val toInt = (System.currentTimeMillis() - referenceTime).toInt().toLong()
            val url = record.url
            val oo = record.outOfView
            val parse = Uri.parse(url)
            val queryParameterNames =
                parse.queryParameterNames
            val encodedQuery = parse.buildUpon().clearQuery()
            // Rebuilds the query without any existing tm, then appends oo and a fresh tm:
            // "a=1&tm=5" becomes "a=1&oo=false&tm=1200". A repeated name keeps only its first
            // value, because getQueryParameter returns the first one.
            for (str in queryParameterNames) {
                if (str != "tm") {
                    encodedQuery.appendQueryParameter(str, parse.getQueryParameter(str))
                }
            }
            encodedQuery.appendQueryParameter("oo", oo.toString()).appendQueryParameter(
                "tm", java.lang.Long.toString(toInt)
            )
            val builtUrl = encodedQuery.build().toString()
            val requestBuilder = SharedBuilder(2)
            requestBuilder.url(builtUrl)
            val url22 = requestBuilder.build()
            val rMMVASTAsyncExecutor = primary as HttpCaller
            // The viewability ping goes through the HttpCaller in primary, while tracker pings
            // below use the client for the context; both are asynchronous.
            FirebasePerfOkHttpClient.enqueue(rMMVASTAsyncExecutor.prepareCall(url22), LoggingCallback(builtUrl, 3))
            for (event in data.trackers.entries as ArrayList<*>) {
                for (url5 in (event as TrackingEvent).impressionUrls) {
                    // Only URLs matching Patterns.WEB_URL are requested; others are logged and
                    // skipped.
                    if (Patterns.WEB_URL.matcher(url5).matches()) {
                        val client = ClientProvider.forContext(mContext)
                        val trackerBuilder = SharedBuilder(2)
                        trackerBuilder.url(url5)
                        FirebasePerfOkHttpClient.enqueue(
                            client.prepareCall(trackerBuilder.build()),
                            SilentCallback(13)
                        )
                    } else {
                        AppLogger.instance().logMessage("reportViewability - Url is not valid: $url5")
                    }
                }
            }
        }
    }

    /**
     * Each cue adds both its start and its end time, so two cues give a count of 4.
     */
    override fun getEventCount(): Int {
        val timesMs = tertiary as LongArray
        return timesMs.size
    }

    override fun getEventTime(index: Int): Long {
        // The index must be in [0, count); times come from the sorted timeline, so index 1 of
        // {0,3,5,8} is 3.
        ArgumentChecks.checkArgument(index >= 0)
        val timesMs = tertiary as LongArray
        ArgumentChecks.checkArgument(index < timesMs.size)
        return timesMs[index]
    }

    /**
     * Creates the config, lets the caller adjust it, and packages key, config and body into a
     * PluginInstance; the body itself does not run until install.
     */
    override fun runWithResult(configure: Receiver): Any? {
        val result = (primary as Producer).invoke()
        configure.invoke(result)
        val body = secondary as Receiver
        val key = tertiary as AttrKey
        return PluginInstance<Any?>(key, result, body)
    }

    /**
     * Encodes the value to text with the serializer's format and the strategy in secondary, then
     * wraps that text with the content type from primary.
     */
    override fun mapValue(value: Any?): Any? {
        val serializer = tertiary as StringSerializer
        val contentType = primary as ContentType
        val strategy = secondary as EncodingStrategy
        val encoded = (serializer.format as TextFormat).encodeToString(strategy, value)
        return BodyFactory.create(encoded, contentType)
    }

    fun applyMeasure(
        widget: LayoutContainer,
        type: Int,
        width: Int,
        height: Int
    ) {
        // The minimums are cleared while the size is set so they cannot interfere, then restored
        // with negative values clamped to 0. Example: minWidth 50 and width 30 set width 30 with a
        // minimum of 0, after which minWidth returns to 50.
        val savedMinWidth = widget.minWidth
        val savedMinHeight = widget.minHeight
        widget.minWidth = 0
        widget.minHeight = 0
        widget.setWidth(width)
        widget.setHeight(height)
        widget.minWidth = if (savedMinWidth < 0) 0 else savedMinWidth
        widget.minHeight = if (savedMinHeight < 0) 0 else savedMinHeight
        val root = tertiary as LayoutContainer
        // The root from tertiary is then laid out at the optimization level given as type.
        root.optimizationLevel = type
        root.layout()
    }

    fun collectBarrierViews(layout: LayoutContainer) {
        val barriers: java.util.ArrayList<Any> =
            primary as ArrayList<Any>
        // The list is shared across calls and cleared each time, so it holds only the latest scan.
        barriers.clear()
        val widgetsSize: Int = layout.children.size
        for (i in 0 until widgetsSize) {
            val widget: LayoutWidget = layout.children[i] as LayoutWidget
            // Collects children with behavior 3 in either dimension, the same value measureChild
            // tests before ratio handling.
            if (widget.dimensionBehaviors[0] == 3 || widget.dimensionBehaviors[1] == 3) {
                barriers.add(widget)
            }
        }
        // Marks the dependency graph dirty so the next layout rebuilds it.
        layout.graph.dirty = true
    }

    override fun install(plugin: Any, scope: ClientScope) {
        // Runs the body on a fresh builder first, because config.hooks and config.onClose are only
        // filled by that run; the hooks are then installed in the order they were registered.
        val pluginInstance = plugin as PluginInstance<*>
        val config = PluginBuilder(pluginInstance.key, scope, pluginInstance.config)
        pluginInstance.body.invoke(config)
        pluginInstance.onClose = config.onClose
        for (hookHandler in config.hooks) {
            hookHandler.hook.install(scope, hookHandler.handler)
        }
    }

    /**
     * Renders into the view first, then linkifies only text that is Spanned and only when the
     * settings allow links; plain text leaves the view untouched.
     */
    fun linkifyUrls() {
        val view = primary as MessageViewHolder
        val options = LinkOptions(false, 0)
        val renderer = secondary as TextRenderer
        val holder = ValueHolder(3)
        holder.value = view.produceValue() as TextView
        renderer.render(RenderRequest(holder, options))
        val textView = holder.value as TextView
        val contentView = textView.text
        val absent = Absent.instance
        val outcome: Outcome =
            if (contentView is Spanned)
                Present(contentView) else absent
        if (outcome is Present) {
            val text = outcome.value as Spanned
            if ((tertiary as LinkSettings).linksEnabled()) {
                // A Spannable text is edited in place; any other Spanned is copied into a new
                // Spannable that replaces the view's text.
                val spannable = if (text is Spannable) text
                else Spannable.Factory.getInstance().newSpannable(text)
                // The URLSpan array is taken once before replacement, so the loop visits only
                // spans that existed at the start.
                val spans = text.getSpans(0, text.length, URLSpan::class.java)
                val replacer = UrlSpanReplacer(this, text, spannable)
                for (span in spans) {
                    replacer.apply(span)
                }
                textView.text = spannable
            }
        } else if (absent != outcome) {
            throw UnexpectedOutcomeException(outcome)
        }
        val text = textView.text
        // The movement method is set when any clickable span exists after this pass, including
        // spans that were already there.
        if (text is Spanned && text.getSpans(0, text.length, ClickableSpan::class.java)
                .isNotEmpty()
        ) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /** Kind 2 under the name the instrument list calls: makes the text's URLs clickable. */
    fun execute() = linkifyUrls()

    fun build(): ContextSpec {
        // Lists every missing required field: both missing gives "Missing required properties:
        // backendName priority". Secondary is optional.
        var missing = if (primary as String? == null) " backendName" else ""
        if (tertiary as EventPriority? == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ContextSpec(primary as String, secondary as ByteArray?, tertiary as EventPriority)
    }

    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        primary = backendName
    }

    /**
     * Unregisters the callback from the kind 5 constructor; ConnectivityManager throws
     * IllegalArgumentException if that callback is not registered, as on a second call.
     */
    override fun shutdown() {
        (primary as ConnectivityManager).unregisterNetworkCallback(
            tertiary as NetworkChangeCallback
        )
    }

    override fun logAppExceptionEvent(bundle: Bundle?) {
        // Needs kind 28's lock in secondary, so only one call waits at a time and each latch
        // belongs to one event.
        synchronized(secondary!!) {
            val logger = CrashLogger.instance
            logger.debug("Logging event _ae to Firebase Analytics with params $bundle")
            val emptyCountDownLatch = CountDownLatch(1)
            // The latch goes into tertiary before logEvent, so onEventLogged finds it even if the
            // callback arrives during logEvent.
            tertiary = emptyCountDownLatch
            (primary as AnalyticsConnector).logEvent(bundle)
            logger.debug("Awaiting app exception callback from Analytics...")
            try {
                // Waits at most 500 ms; the outcome is only logged and the method returns either
                // way.
                if (emptyCountDownLatch.await(
                        500,
                        TimeUnit.MILLISECONDS
                    )
                ) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warn(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null
                    )
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                )
            }
            // Clearing the slot makes a callback that arrives later a no-op.
            tertiary = null
        }
    }

    /**
     * Fills the shared MeasureRequest from the widget, lets the measurer compute a size, copies
     * the results back and returns whether a solver pass is needed. Example: behaviors [3,2],
     * ratio 1.5 and matchConstraintDefaults[0] 4 send horizontal behavior 1.
     */
    fun measureChild(
        measureStrategy: Int,
        widget: LayoutWidget,
        widgetMeasurer: ChildMeasurer
    ): Boolean {
        val behaviors = widget.dimensionBehaviors
        val measure: MeasureRequest = secondary as MeasureRequest
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        // Reset before each measure, so a flag left over from the previous child cannot leak into
        // this result.
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = measureStrategy
        val horizontalDimensionFixed = measure.horizontalBehavior == 3
        val verticalDimensionFixed = measure.verticalBehavior == 3
        val horizontalRatio: Boolean =
            horizontalDimensionFixed && widget.dimensionRatio > 0.0f
        val verticalRatio: Boolean =
            verticalDimensionFixed && widget.dimensionRatio > 0.0f
        if (horizontalRatio && widget.matchConstraintDefaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalRatio && widget.matchConstraintDefaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        widgetMeasurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        // The strategy is reset to 0 after use, so the shared request does not carry it into the
        // next call.
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * Kind 6 prints "Name{a, b}", kind 21 prints the JSON payload, and every other kind uses the
     * default.
     */
    override fun toString(): String {
        when (kind) {
            6 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String?)
                builder.append('{')
                var node = (secondary as ValueNode).next as ValueNode?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        // Wrapping the array lets deepToString handle any array type: int array
                        // [1,2] gives "[[1, 2]]", and trimming the outer brackets leaves "[1, 2]".
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.next as ValueNode?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            21 -> return (tertiary as JSONObject).toString()
            else -> return super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: TypedHolder? = null

        /**
         * Uses the passed state for the network that changed instead of querying it, and checks
         * the others. Example: A changed to false while B has internet gives online true. Under
         * the state's lock, a cleared imageLoaderRef shuts the state down instead.
         */
        @JvmStatic
        fun refreshInternetState(
            holder: TypedHolder,
            network: Network?,
            networkSatate: Boolean
        ) {
            val connectivityManager = holder.primary as ConnectivityManager
            var hasInternet = false
            for (net in connectivityManager.allNetworks) {
                val networkHasInternet = if (net == network) {
                    networkSatate
                } else {
                    val actNw = connectivityManager.getNetworkCapabilities(net)
                    actNw != null && actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (networkHasInternet) {
                    hasInternet = true
                    break
                }
            }
            val capacb = holder.secondary as ConnectivityState
            synchronized(capacb) {
                if (capacb.imageLoaderRef.get() != null) {
                    capacb.isOnline = hasInternet
                } else {
                    capacb.shutdown()
                }
            }
        }

        @JvmStatic
        fun wrapFailure(request: LoadRequest, exception: Throwable): FailureResult {
            return FailureResult(null, request, exception)
        }

        /**
         * Returns true for any config that fails the first check. Otherwise hardware needs
         * allowHardware and then passes when there is no target, or when the target's view is
         * detached or hardware accelerated; an attached view without acceleration gives false.
         */
        @JvmStatic
        fun isHardwareConfigAllowed(
            request: LoadRequest,
            bitmapConfig: Bitmap.Config
        ): Boolean {
            if (com.bumptech.glide.c_2.B(bitmapConfig)) {
                if (request.allowHardware) {
                    val viewTarget = request.target ?: return true
                    if (!viewTarget.view.isAttachedToWindow || viewTarget.view.isHardwareAccelerated()) {
                        return true
                    }
                }
                return false
            }
            return true
        }
    }
}
