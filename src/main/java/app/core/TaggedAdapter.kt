/*
 * Implements many unrelated callback interfaces in one class whose behaviour comes from the
 * integer tag and the object in value, both set by the constructor used. Each method casts value
 * to the one type it needs, so an instance works only for the methods that match its payload,
 * while accept, apply, buildLoader and toString switch on tag. The groups cover Retrofit logging
 * for an EventDispatcher, declaration visiting and property creation over a DeclarationContainer,
 * image-loader factories, stream-to-file encoding with a pooled buffer, crash and analytics
 * breadcrumb handling, reactive forwarding to an ObserverBridge, and ContentInfo accessors.
 */
package app.core

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.accessibility.AccessibilityNodeInfo
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import de.oblefen.net.data.model.JsonVideo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeoutException
import metadata.annotations.AnnotationSet
import metadata.descriptors.AccessorDeclaration
import metadata.descriptors.ConstructorDeclaration
import metadata.descriptors.EnumEntryDeclaration
import metadata.descriptors.FunctionDeclaration
import metadata.descriptors.ModuleDeclaration
import metadata.descriptors.NamedArgumentDeclaration
import metadata.descriptors.NamedDeclaration
import metadata.descriptors.PropertyDeclaration
import metadata.descriptors.SimpleTypeDeclaration
import metadata.descriptors.TypeAliasDeclaration
import metadata.descriptors.TypeParameterBoundDeclaration
import metadata.descriptors.TypeProjectionDeclaration
import metadata.errors.ErrorCallable
import metadata.exceptions.ReflectionError
import metadata.loader.DeclarationContainer
import metadata.loader.FunctionImpl
import metadata.loader.MutableProperty0Impl
import metadata.loader.MutableProperty1Impl
import metadata.loader.MutableProperty2Impl
import metadata.loader.Property0Impl
import metadata.loader.Property1Impl
import metadata.loader.Property2Impl
import metadata.model.CallableDeclaration
import metadata.model.CopyBuilder
import metadata.model.DeclarationOwner
import metadata.model.DeclarationVisibility
import metadata.model.DeclarationVisitor
import metadata.model.TypeParameterSet
import metadata.names.Identifier2
import metadata.types.TypeReference
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.analytics.AnalyticsEventListener
import app.breadcrumbs.BreadcrumbSource
import app.bridges.ObserverBridge
import app.callbacks.ItemCallback
import app.client.config.ConfigData
import app.client.info.Identifier
import app.client.info.IdentifierHolder
import app.content.ContentInfoSource
import app.continuations.TaskContinuation
import app.display.DisplayMode
import app.emitters.EmitterBridge
import app.encoding.DataEncoder
import app.encoding.EncodingOptions
import app.firebase.BreadcrumbHandler
import app.firebase.CrashController
import app.firebase.LogBreadcrumbTask
import app.firebase.TaskUtils
import app.firebase.UncaughtExceptionTask
import app.holders.CallbackContext
import app.injection.InstanceProvider
import app.instrument.feed.TabsAndNewsAdapter
import app.instrument.feed.VideoFeedAdapter
import app.loading.AssetFetcherFactory
import app.loading.CachingLoader
import app.loading.DelegatingLoader
import app.loading.FactoryLoader
import app.loading.Loader
import app.loading.LoaderCache
import app.loading.LoaderFactory
import app.loading.MultiLoaderFactory
import app.loading.UriFetcherFactory
import app.mapping.ItemMapper
import app.navigation.NewsNavigator
import app.news.NewsSelectionListener
import app.platform.ContextComponent
import app.util.Logger2
import app.pooling.BufferPool
import app.preferences.PreferenceStore
import app.reactive.CompletionListener
import app.reactive.ValueListener
import app.repository.PreferenceRepository
import app.scheduling.ItemConsumer
import app.schedulers.MainThreadScheduler
import app.settings.SettingsProvider
import app.slots.SubscriptionSlot
import app.state.ValueHolder
import app.subscriptions.Subscription
import app.sync.SyncTarget
import app.sync.SyncTask

/**
 * Shared implementation of many small callbacks; [tag] selects the behaviour
 * and [value] holds the object the selected behaviour works on.
 */
class TaggedAdapter : Callback<Any>, CompletionListener, ValueListener, CopyBuilder, BreadcrumbSource,
    AnalyticsEventListener, LoaderFactory, AssetFetcherFactory, DataEncoder, UriFetcherFactory,
    ContentInfoSource, InstanceProvider, SuccessContinuation<Any?, Any?>, NewsSelectionListener,
    DeclarationVisitor<Any?, Unit?>, ItemMapper, ItemConsumer, ItemCallback, Qa.b_2<Any?> {
    /**
     * Chooses the branch in accept, apply, buildLoader and toString and is fixed at construction;
     * the other methods ignore it and depend only on the type of value.
     */
    val tag: Int
    /**
     * Mutable because setAnalyticsReceiver replaces it; every other method only reads it and casts
     * it, so a method called on an instance with the wrong payload fails at that cast.
     */
    var value: Any? = null

    /**
     * Every other constructor and collectionItemInfo end here with a fixed tag, e.g. a
     * DeclarationContainer gets 21 and a ContentInfo gets 22.
     */
    constructor(value: Any?, tag: Int) {
        this.tag = tag
        this.value = value
    }

    /**
     * Tag 21: value is the container that createProperty and visitTypeArgument hand to the
     * property and function implementations they build.
     */
    constructor(container: DeclarationContainer) : this(container, 21)

    /**
     * Tag 2 stores the Context wrapped in ContextComponent(context, 1), not the Context itself.
     */
    constructor(context: Context) : this(ContextComponent(context, 1), 2)

    /**
     * Builds the payload from the tag alone, e.g. TaggedAdapter(11) stores LoaderCache(7), which
     * the tag-11 branch of buildLoader then wraps in CachingLoader.
     */
    constructor(
        id: Int
    ) : this(
        when (id) {
            // Tag 9 and every unlisted id start with a null value; logAnalyticsEvent accepts that,
            // and setAnalyticsReceiver can fill it in later.
            9 -> null
            11 -> LoaderCache(
                7
            )

            27 -> DisplayMode.NONE
            else -> null
        }, id
    )

    /**
     * Tag 22 selects the ContentInfoCompat form of toString; getFlags2, getSource2, getClip2 and
     * getContentInfo all read this wrapped ContentInfo.
     */
    constructor(`val`: ContentInfo) : this(`val`, 22)

    /**
     * Retrofit calls onResponse for every HTTP reply, error statuses included, so this debug line
     * logs the raw status (e.g. code=404) under the EventDispatcher's logTag.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        Logger2.withTags(true, (value as EventDispatcher).logTag)
            .debug("Received response (code=%d): %s", response.raw().code, response)
    }

    /**
     * Declaration kinds that yield nothing return null; only the simple-type, named-argument and
     * accessor visits produce a result, through visitTypeArgument.
     */
    override fun visitTypeAlias(
        descriptor: TypeAliasDeclaration?,
        data: Unit?
    ): Any? {
        return null
    }

    override fun visitConstructor(descriptor: ConstructorDeclaration?, data: Unit?): Any? {
        return null
    }

    override fun createFetcher(data: Uri): DataFetcher<*> {
        return com.bumptech.glide.load.data.a_2((value as ContentResolver), data, 1)
    }

    /**
     * Copy-builder setters return this without storing their argument, so any chain of with calls
     * ends with this same adapter; withKind is the only one that makes a call before returning.
     */
    override fun withOwner(owner: DeclarationOwner): CopyBuilder {
        return this
    }

    override fun withNoAnnotations(): CopyBuilder {
        return this
    }

    /**
     * Copies the whole InputStream into file and returns true only if every read and write and the
     * first close succeed. An IOException is logged at debug level and gives false, leaving any
     * bytes already written in the file. The source stream is not closed here.
     */
    override fun writeStreamToFile(
        source: Any?,
        file: File,
        options: EncodingOptions
    ): Boolean {
        val data = source as InputStream
        var result = false
        // The buffer borrowed from this pool goes back in the finally block on every path,
        // including exceptions other than IOException, which propagate to the caller.
        val byteArrayPool = this.value as BufferPool
        val buffer = byteArrayPool.get(65536, ByteArray::class.java) as ByteArray
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            while (true) {
                // read returns -1 only at end of stream and may fill less than the buffer, so only
                // length bytes are written; e.g. 70000 bytes read in full chunks give a 65536-byte
                // write, then a 4464-byte write.
                val length = data.read(buffer)
                if (length == -1) {
                    break
                }
                os.write(buffer, 0, length)
            }
            // Closing before result is set means a failing close also makes the method return
            // false.
            os.close()
            result = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d(
                    "StreamEncoder",
                    "Failed to encode data onto the OutputStream",
                    e
                )
            }
        } finally {
            // Closes on every path so the file is released after a mid-copy failure too; repeating
            // close after success has no effect, and errors here are swallowed so they cannot
            // replace the outcome.
            os?.let {
                try {
                    it.close()
                } catch (_: IOException) {
                    // Do nothing.
                }
            }
            byteArrayPool.put(buffer)
        }
        return result
    }

    /**
     * Turns an Analytics event into a crash breadcrumb only after setAnalyticsReceiver has stored
     * a BreadcrumbHandler; while value is null the event is dropped.
     */
    override fun logAnalyticsEvent(params: Bundle, name: String) {
        val at = value as BreadcrumbHandler?

        if (at != null) {
            try {
                // The literal $A$: prefix is followed by bundleToJson output, e.g.
                // {"name":"add","parameters":{"qty":2}}.
                val logMessage = "\$A\$:" + bundleToJson(params, name)
                val atHelper = at.core
                // Milliseconds since the core's startTime, not wall-clock time.
                val time = System.currentTimeMillis() - atHelper.startTime;
                // Queued on the common worker, so this returns before the breadcrumb is written.
                atHelper.workers.common.submit(LogBreadcrumbTask(atHelper, time, logMessage, 0));
            } catch (jsonException: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    override fun withDefaults(): CopyBuilder {
        return this
    }

    override fun createAssetFetcher(assets: AssetManager, path: String): DataFetcher<*> {
        return com.bumptech.glide.load.data.j_2(assets, path, 0)
    }

    /**
     * Picks the implementation from mutability and receiver count, where dispatch and extension
     * receivers add one each: a val declared as an extension inside a class has both and gets
     * Property2Impl, while a top-level var gets MutableProperty0Impl.
     */
    override fun createProperty(
        descriptor: PropertyDeclaration,
        data: Unit?
    ): Any {
        // Number of receivers decides which property implementation applies
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
                if (descriptor.extensionReceiver != null) 1 else 0

        val container = value as DeclarationContainer
        if (descriptor.isVar) {
            if (receiverCount == 0) return MutableProperty0Impl(container, descriptor)
            if (receiverCount == 1) return MutableProperty1Impl(container, descriptor)
            if (receiverCount == 2) return MutableProperty2Impl(container, descriptor)
        } else {
            if (receiverCount == 0) return Property0Impl(container, descriptor)
            if (receiverCount == 1) return Property1Impl(container, descriptor)
            if (receiverCount == 2) return Property2Impl(container, descriptor)
        }
        throw ReflectionError("Unsupported property: $descriptor")
    }

    /**
     * Reads the ContentInfo stored by the tag-22 constructor; any other payload fails at the cast.
     */
    override fun getFlags2(): Int {
        return (value as ContentInfo).flags
    }

    override fun getContentInfo(): ContentInfo {
        return value as ContentInfo
    }

    override fun withTypeParameters(parameters: TypeParameterSet): CopyBuilder {
        return this
    }

    override fun withAnnotations(
        additionalAnnotations: AnnotationSet
    ): CopyBuilder {
        return this
    }

    override fun withNullability(): CopyBuilder {
        return this
    }

    override fun visitFunction(descriptor: FunctionDeclaration?, data: Unit?): Any? {
        return null
    }

    /**
     * Handles a crash on the crashing thread: it queues an UncaughtExceptionTask behind the work
     * already on the common worker and returns only after waiting on that task. Timeouts and other
     * failures are logged, never rethrown.
     */
    fun uncaughtException(settingsProvider: SettingsProvider, thread: Thread, exception: Throwable) {
        val at = value as CrashController
        // Locking the controller makes uncaught exceptions from different threads wait and get
        // handled one at a time.
        synchronized(at) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d(
                    "FirebaseCrashlytics", "Handling uncaught exception \"$exception\" from thread ${thread.name}",
                    null
                )
            }
            val currentTime = System.currentTimeMillis()
            val backgroundPriorityExecutor = at.workers.common
            val exceptionTask = UncaughtExceptionTask(at, currentTime, exception, thread, settingsProvider)
            // Chain the work onto the worker's task queue
            val task = synchronized(backgroundPriorityExecutor.lock) {
                // Under the executor's lock the task is chained after the current tail and becomes
                // the new tail, so it runs after everything queued earlier and later work waits
                // for it; reading tail inside the same lock ensures the awaited task is this one.
                backgroundPriorityExecutor.tail = backgroundPriorityExecutor.tail.continueWithTask(
                    backgroundPriorityExecutor.executor,
                    TaskContinuation(exceptionTask, 29)
                )
                backgroundPriorityExecutor.tail
            }

            try {
                // A TimeoutException is reported as a settings-fetch timeout; any other exception
                // from the task is logged with its cause.
                TaskUtils.await(task)
            } catch (timeout: TimeoutException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null
                )
            } catch (otherException: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", otherException)
            }
        }
    }

    /**
     * Uri.parse does no validation, and startActivity throws ActivityNotFoundException if no app
     * can handle the view intent.
     */
    fun openVideo(video: JsonVideo) {
        val context = (value as VideoFeedAdapter).fragment
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(video.videoUrl)
            )
        )
    }

    override fun observeWith(subscription: Subscription) {
        SubscriptionSlot.assign((value as ObserverBridge), subscription)
    }

    /**
     * Meaning depends on tag: 1 forwards o as an error to an EmitterBridge, 4 logs o as a
     * generated Identifier, 24 schedules a sync, and every other tag ignores o and resets a
     * ValueHolder.
     */
    override fun accept(o: Any?) {
        when (tag) {
            1 -> {
                val o = o as Throwable
                (value as EmitterBridge).onError(o)
            }
            4 -> {
                val o = o as Identifier
                val logger2 = Logger2.forTag((value as IdentifierHolder).logTag)
                logger2.debug("Generated MultiIdentifier: %s", o)
            }
            24 -> {
                // A missing main-thread scheduler fails here with an explicit message rather than
                // inside schedule.
                val scheduler = MainThreadScheduler.instance
                if (scheduler == null) {
                    throw NullPointerException("scheduler == null")
                }
                // The consumed item is ignored; only the stored SyncTarget is used.
                scheduler.schedule(SyncTask(value as SyncTarget, 1))
            }
            else -> {
                // Discards whatever current holds by restoring initial.
                val h = this.value as ValueHolder
                h.current = h.initial
            }
        }
    }

    /**
     * Tag 5 ignores its input and always returns the stored Snapshot; every other tag pairs the
     * input with the stored ClientContext, e.g. apply(config) gives Pair(config, clientContext).
     */
    override fun apply(o: Any?): Any {
        when (tag) {
            5 -> {
                return value as Snapshot
            }
            else -> {
                val o = o as ConfigData
                return Pair(
                    o,
                    (this.value as ClientContext)
                )
            }
        }
    }

    override fun getTypeTable(): CallableDeclaration {
        return value as ErrorCallable
    }

    override fun withTypeArgument(u: TypeAliasDeclaration): CopyBuilder {
        return this
    }

    override fun withType(type: TypeReference): CopyBuilder {
        return this
    }

    override fun withTypeArguments(
        tps: List<*>
    ): CopyBuilder {
        return this
    }

    override fun getSource2(): Int {
        return (this.value as ContentInfo).source
    }

    override fun getClip2(): ClipData {
        return (this.value as ContentInfo).clip
    }

    /**
     * Resolves the store from the wrapped DependencyProvider on each call, so every get returns a
     * new PreferenceRepository; a result that is not a PreferenceStore fails at the cast.
     */
    override fun get(): Any {
        val store = (this.value as DependencyProvider).get()
        return PreferenceRepository(store as PreferenceStore)
    }

    /**
     * Logs only the Throwable's message, which may be null, not its stack trace.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        Logger2.forTag((this.value as EventDispatcher).logTag)
            .error(null, t.message)
    }

    /**
     * Wraps the callable in a FunctionImpl tied to the stored DeclarationContainer; the
     * simple-type, named-argument and accessor visits all route here.
     */
    override fun visitTypeArgument(descriptor: CallableDeclaration, data: Unit?): Any {
        return FunctionImpl(this.value as DeclarationContainer, descriptor)
    }

    override fun visitTypeProjection(descriptor: TypeProjectionDeclaration?, data: Unit?): Any? {
        return null
    }

    override fun visitTypeParameterBound(descriptor: TypeParameterBoundDeclaration?, data: Unit?): Any? {
        return null
    }

    /**
     * Passes kind with the label "kind" to a_2.n, then returns this unchanged like the other
     * setters.
     */
    override fun withKind(kind: Int): CopyBuilder {
        com.google.android.gms.ads.nonagon.signalgeneration.a_2.n(kind, "kind")
        return this
    }

    override fun visitModuleName(descriptor: ModuleDeclaration?, data: Unit?): Any? {
        return null
    }

    override fun withDefaultNullability(): CopyBuilder {
        return this
    }

    /**
     * Tag 12 asks the factory for a Uri-to-InputStream loader and combines it with the stored
     * Resources, 11 wraps the stored LoaderCache, 10 pairs the stored AssetManager with this
     * adapter, and any other tag falls back to FactoryLoader(this).
     */
    override fun buildLoader(factory: MultiLoaderFactory): Loader {
        when(tag){
            12 -> {
                val h = factory.build(Uri::class.java, InputStream::class.java)
                return DelegatingLoader(this.value as Resources, h)
            }
            11 -> {
                val h = this.value as LoaderCache
                return CachingLoader(h, 1)
            }
            10 -> {
                val h = this.value as AssetManager
                return DelegatingLoader(0, h, this)
            }
        }
        return FactoryLoader(this)
    }

    override fun visitEnum(descriptor: EnumEntryDeclaration?, data: Unit?): Any? {
        return null
    }

    /**
     * Terminal and success signals go straight to the bridge's downstream observer, with no state
     * kept here.
     */
    override fun onComplete() {
        (this.value as ObserverBridge).downstream.onComplete()
    }

    override fun onError(e: Throwable) {
        (this.value as ObserverBridge).downstream.onError(e)
    }

    /**
     * The parameter shadows the field, so this.value reaches the bridge while value is the emitted
     * item.
     */
    override fun onSuccess(value: Any?) {
        (this.value as ObserverBridge).downstream.onSuccess(value)
    }

    override fun withName(name: Identifier2): CopyBuilder {
        return this
    }

    /**
     * Opens the news screen from the tabs adapter's fragment at index within the given list.
     */
    override fun showNews(index: Int, newsInfos: ArrayList<*>) {
        NewsNavigator.openNews((value as TabsAndNewsAdapter).fragment, newsInfos, index, null, 12)
    }

    override fun visitSimpleType(descriptor: SimpleTypeDeclaration, data: Unit?): Any? {
        return visitTypeArgument(descriptor, data)
    }

    override fun visitNamedArgument(descriptor: NamedArgumentDeclaration, data: Unit?): Any? {
        return visitTypeArgument(descriptor, data)
    }

    override fun withVisibility(visibility: DeclarationVisibility): CopyBuilder {
        return this
    }

    /**
     * Runs once app settings arrive: with null settings it only warns, so cached reports stay
     * unsent; otherwise it prepares the reports, submits them on the common worker and completes
     * unsentReportsHandled. Both paths return an already completed task holding null.
     */
    override fun then(settings: Any?): Task<Any?> {
        if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            return Tasks.forResult(null)
        }
        CrashController.prepareReports((this.value as CallbackContext).target as CrashController)
        val app = (this.value as CallbackContext).target as CrashController
        app.sessionReporter.submitReports(null, app.workers.common)
        // Completed only after submitReports returns, so anything waiting on it runs after the
        // reports have been handed to the worker.
        app.unsentReportsHandled.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * Only tag 22 gets a custom form wrapping the ContentInfo's own string; every other tag uses
     * the default Object string.
     */
    override fun toString(): String {
        return when (tag) {
            22 -> "ContentInfoCompat{$value}"
            else -> super.toString()
        }
    }

    override fun visitNamed(descriptor: NamedDeclaration?, data: Unit?): Any? = null

    /**
     * Replaces value, so from then on logAnalyticsEvent forwards events to this handler.
     */
    override fun setAnalyticsReceiver(handler: BreadcrumbHandler) {
        value = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun withReified(): CopyBuilder {
        return this
    }

    override fun visitAccessor(descriptor: AccessorDeclaration, data: Unit?): Any? {
        return visitTypeArgument(descriptor, data)
    }

    override fun withInlined(): CopyBuilder {
        return this
    }

    override fun withDeclaration(): CopyBuilder {
        return this
    }

    companion object {
        @JvmStatic
        fun collectionItemInfo(
            titleRes: Int,
            parentDepth: Int,
            parentIndex: Int,
            heading: Boolean,
            selected: Boolean,
            clickable: Int
        ): TaggedAdapter {
            // The ints reach obtain in the order titleRes, parentDepth, parentIndex, clickable, so
            // clickable fills the fourth int slot although it is the last parameter here; heading
            // and selected follow.
            val params: AccessibilityNodeInfo.CollectionItemInfo =
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    titleRes,
                    parentDepth,
                    parentIndex,
                    clickable,
                    heading,
                    selected
                )

            return TaggedAdapter(params, 26)
        }

        /**
         * Builds an object with name and parameters keys, e.g. name "add" and a bundle holding
         * qty=2 give {"name":"add","parameters":{"qty":2}}. A null name leaves the name key out,
         * because JSONObject.put with a null value removes the key, and a value JSONObject
         * rejects, such as NaN, throws JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, name: String?): String {
            val message = JSONObject()
            val params = JSONObject()

            for (key in bundle.keySet()) {
                params.put(key, bundle[key])
            }

            message.put("name", name)
            message.put("parameters", params)

            return message.toString()
        }
    }
}
