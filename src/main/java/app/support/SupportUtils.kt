/*
 * Gathers unrelated static helpers in the companion of an abstract class whose subclasses receive
 * a typeface result or a failure code. The largest path is binary: parseChunks checks a header,
 * optionally inflates, walks length-prefixed chunks and hands each mesh chunk to decodeMesh, which
 * turns a float table and bit-packed index deltas into PathData, with null for any malformed
 * input. isTraceEnabled caches reflected Trace members in companion fields, and submitRequest
 * reads the context that initializeSdk stores in ServiceLocator.
 */
package app.support

import app.actions.DispatchingLambda
import analytics.AnalyticsTracker
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Trace
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ProcessLifecycleOwner
import binary.DeserializedSource
import app.bootstrap.InitException
import app.bootstrap.ServiceLocator
import bundles.BundleCompat
import cache.ViewModelLazy
import callbacks.RequestCallback
import data.source.ClassContainer
import data.source.PackageContainer
import data.source.QueryContext
import app.core.FunctionDispatcher
import de.oblefen.net.FinnetApplication
import executors.DirectExecutor
import executors.FutureSource
import app.outbrain.fetch.FetchRecommendationsHandler
import finders.MultiAdapter
import futures.ListenableFuture
import geometry.PathSegment
import headers.MapHolder
import app.core2.TypedHolder
import http.DispatcherAdapter
import http.EntityBuilder
import kinds.ClassKind
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import lookup.readClassMetadata
import meshes.PathData
import names.ClassId
import names.Identifier
import names.MemberSource
import app.network2.TimeoutExceptionFactory
import observers.LifecycleObserver
import parsing.BitReader
import parsing.ByteArrayReader
import parsing.InflaterHelper
import reflection.JvmTypeName
import net.jalvovia.client.HttpRequestData
import session.SessionStore
import settings.SdkSettings
import sinks.TermSink
import sources.CompanionSource
import sources.PackagePartSource
import androidx.work.scheduler.FutureCallbackTask
import tasks.TraversalPruner
import terms.TermCompound
import terms.TermEmpty
import terms.TermList
import terms.TermLiteral
import terms.TermNegation
import terms.TermNode
import terms.TermWrapper
import text.StringCleaner
import tracing.TraceCompat
import app.util.LazyImpl
import app.util.Logger2
import versions.MetadataVersion
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.zip.Inflater

abstract class SupportUtils {

    abstract fun onTypefaceRetrieved(typeface: Typeface?, fromCache: Boolean)

    abstract fun onFontRequestFailed(reason: Int)

    companion object {

        var initialized = false
        var traceTagApp: Long = 0
        var traceBeginMethod: Method? = null
        var traceEndMethod: Method? = null
        // Null until the first reflective lookup in isTraceEnabled succeeds; this null check gates
        // the one-time lookup of both this method and traceTagApp.
        var isTagEnabledMethod: Method? = null

        // From API 34 BundleCompat does the lookup; older versions use the untyped getParcelable
        // and give null when the value is absent or not an ActivityResult.
        @Suppress("DEPRECATION")
        fun getActivityResult(bundle: Bundle, key: String): Any? =
            if (Build.VERSION.SDK_INT >= 34) {
                BundleCompat.getActivityResult(bundle, key)
            } else {
                bundle.getParcelable<Parcelable>(key) as? ActivityResult
            }

        fun Charset.charsetName(): String = name()

        // Uses only the encoder's charset; a full range skips the substring copy, e.g. start 1 and
        // end 3 on "hello" encode "el", and out-of-range indices make substring throw.
        fun CharsetEncoder.encodeRange(input: String, start: Int, end: Int): ByteArray {
            if (start == 0 && end == input.length) {
                return input.toByteArray(charset())
            }
            return input.substring(start, end).toByteArray(charset())
        }

        // A zero byte, seven ignored bytes and a marker choosing a deflated or in-place payload
        // come first; the payload is then walked as chunks that each begin with a total length and
        // a tag. Mesh chunks are decoded in file order and others skipped; any bad header, failed
        // inflate or malformed chunk makes the whole result null, never a partial list.
        fun parseChunks(reader: ByteArrayReader): ArrayList<PathData>? {
            if (reader.readUnsignedByte() != 0) return null
            reader.skipBytes(7)
            val marker = reader.readInt()
            val jumpReader = when (marker) {
                0x64666C38 -> { // "dfl8": deflate stream follows
                    val inflated = ByteArrayReader()
                    // Passing true selects raw deflate, with no zlib header or checksum.
                    val inflater = Inflater(true)
                    val ok = try {
                        InflaterHelper.inflate(reader, inflated, inflater)
                    } finally {
                        inflater.end()
                    }
                    if (!ok) return null
                    inflated
                }
                0x72617720 -> reader // "raw ": uncompressed data follows
                else -> return null
            }
            val paths = ArrayList<PathData>()
            var pos = jumpReader.position
            val end = jumpReader.limit
            while (pos < end) {
                val count = jumpReader.readInt()
                // The length counts from the chunk start, its own field included: a chunk at 100
                // with length 24 makes the next one start at 124.
                val tagIndex = pos + count
                // A length of zero or less would not advance, and a chunk may not run past the
                // payload end.
                if (tagIndex <= pos || tagIndex > end) return null
                val tag = jumpReader.readInt()
                if (tag == 0x6D657368) { // "mesh" chunk
                    val path = decodeMesh(jumpReader) ?: return null
                    paths.add(path)
                }
                // The packed part of a mesh is read through a separate BitReader, so this seek is
                // what moves the byte reader to the next chunk.
                jumpReader.setPosition(tagIndex)
                pos = tagIndex
            }
            return paths
        }

        // Reads a count-prefixed float table, then five bit-packed table indices per vertex, then,
        // after byte alignment, segments whose entries index vertices. Any count over its cap or
        // any index out of range returns null.
        private fun decodeMesh(reader: ByteArrayReader): PathData? {
            val coordinateCount = reader.readInt()
            if (coordinateCount < 0 || coordinateCount > 10000) return null
            val coordinates = FloatArray(coordinateCount) { Float.fromBits(reader.readInt()) }
            val vertexCount = reader.readInt()
            if (vertexCount < 0 || vertexCount > 32000) return null
            val log2 = Math.log(2.0)
            // Each delta takes ceil(log2(2 × coordinateCount)) bits: 100 coordinates give
            // log2(200) ≈ 7.64, so 8 bits.
            val indexBits = Math.ceil(Math.log(coordinateCount * 2.0) / log2).toInt()
            val bitReader = BitReader(reader.data, reader.data.size)
            bitReader.seekBits(reader.position * 8)
            // Five floats per vertex; segments copy the first three into segVertices and the last
            // two into segTangents.
            val vertices = FloatArray(vertexCount * 5)
            // Each vertex component is a zigzag-encoded delta to the previous index of that component.
            val previous = IntArray(5)
            var vi = 0
            for (i in 0 until vertexCount) {
                for (component in 0 until 5) {
                    val raw = bitReader.readBits(indexBits)
                    // With previous index 10 and raw 5: (5 shr 1) xor -(5 and 1) = 2 xor -1 = -3,
                    // so the index is 7; raw 0, 1, 2, 3 decode to 0, -1, 1, -2.
                    val index = ((raw shr 1) xor -(raw and 1)) + previous[component]
                    if (index >= coordinateCount || index < 0) return null
                    vertices[vi++] = coordinates[index]
                    previous[component] = index
                }
            }

            // Rounds the bit cursor up to a multiple of 8: bit 83 becomes 88, while 88 stays 88.
            bitReader.seekBits((bitReader.bytePos * 8 + bitReader.bitPos + 7) and 7.inv())
            val segmentCount = bitReader.readBits(32)
            // Every segment header takes at least 48 bits (type, flags and index count).
            val remainingBits = reader.data.size.toLong() * 8 - (bitReader.bytePos.toLong() * 8 + bitReader.bitPos)
            // Computed in Long so a large count cannot overflow; with 1000 bits left at most 20
            // segments pass, as 21 × 48 = 1008.
            if (segmentCount < 0 || segmentCount.toLong() * 48 > remainingBits) return null
            val segments = arrayOfNulls<PathSegment>(segmentCount)
            for (i in 0 until segmentCount) {
                val type = bitReader.readBits(8)
                val flags = bitReader.readBits(8)
                val indexCount = bitReader.readBits(32)
                if (indexCount < 0 || indexCount > 128000) return null
                // 1000 vertices give log2(2000) ≈ 10.97, so 11 bits per delta.
                val vertexBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
                val segVertices = FloatArray(indexCount * 3)
                val segTangents = FloatArray(indexCount * 2)
                // The running index restarts at 0 for each segment, so a segment's first delta is
                // an absolute vertex index.
                var j = 0
                for (k in 0 until indexCount) {
                    val delta = bitReader.readBits(vertexBits)
                    j = (j + ((delta shr 1) xor (-(delta and 1))))
                    if (j < 0 || j >= vertexCount) return null
                    segVertices[k * 3 + 0] = vertices[j * 5 + 0]
                    segVertices[k * 3 + 1] = vertices[j * 5 + 1]
                    segVertices[k * 3 + 2] = vertices[j * 5 + 2]
                    segTangents[k * 2 + 0] = vertices[j * 5 + 3]
                    segTangents[k * 2 + 1] = vertices[j * 5 + 4]
                }
                segments[i] = PathSegment(type, segVertices, segTangents, flags)
            }
            // The cast holds because reaching this line means the loop filled every slot.
            @Suppress("UNCHECKED_CAST")
            return PathData(segments as Array<PathSegment>)
        }

        // A future that is already done is read without suspending, with an ExecutionException
        // unwrapped to its cause. Otherwise a FutureCallbackTask holding the continuation is
        // registered as the future's listener on DirectExecutor, and cancelling the coroutine
        // invokes a FunctionDispatcher built on the future.
        suspend fun <T> awaitFuture(future: ListenableFuture<out T>): T {
            try {
                if (future.isDone) {
                    return FutureSource.getDone(future)
                }
            } catch (t: ExecutionException) {
                throw t.cause!!
            }
            return suspendCancellableCoroutine { cont ->
                @Suppress("UNCHECKED_CAST")
                future.addListener(FutureCallbackTask(future, cont as CancellableContinuation<Any?>, 1), DirectExecutor.INSTANCE)
                cont.invokeOnCancellation { FunctionDispatcher(future, 6).invoke(it) }
            }
        }

        // An InvocationTargetException means the reflected call itself threw, so its cause is
        // rethrown, wrapped in a RuntimeException unless it already is one; other exceptions are
        // only logged verbosely.
        fun logReflectionError(method: String, cause: Exception) {
            if (cause is InvocationTargetException) {
                when (val inner = cause.cause) {
                    is RuntimeException -> throw inner
                    else -> throw RuntimeException(inner)
                }
            }
            Log.v("Trace", "Unable to call $method via reflection", cause)
        }

        // Below API 29 the tag field and the isTagEnabled method are looked up once, cached in the
        // companion and invoked statically; a reflection failure gives false unless
        // logReflectionError rethrows.
        fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceCompat.isEnabled()
            }
            try {
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (exception: Exception) {
                logReflectionError("isTagEnabled", exception)
                return false
            }
        }

        fun truncateString(value: String): String = value.take(127)

        // On any throwable, yield lets a cancelled coroutine end with its cancellation first. A
        // SocketTimeoutException, or a ConnectException whose message contains "timed out", is
        // rethrown as the exception TimeoutExceptionFactory builds from the request data; anything
        // else is rethrown unchanged.
        suspend fun HttpURLConnection.sendWithTimeoutCheck(
            requestData: HttpRequestData,
            callback: DispatchingLambda,
        ): Any? {
            try {
                return callback.invoke(this)
            } catch (e: Throwable) {
                yield()
                val isTimeout = e is SocketTimeoutException ||
                    (e is ConnectException && e.message?.contains("timed out") == true)
                throw if (isTimeout) TimeoutExceptionFactory.create(requestData, e) else e
            }
        }

        // A missing partner key throws InitException to the caller, while an empty widget id
        // (url.value) or URL (url.initializer) goes to info.onError and nothing is submitted.
        // Otherwise a FetchRecommendationsHandler is submitted to the holder's tertiary value,
        // cast to ExecutorService.
        fun submitRequest(
            url: LazyImpl,
            info: RequestCallback,
        ) {
            val sl = ServiceLocator.getInstance()
            val analyticsTracker = sl.datastore
            val response = sl.context
            val partnerKey = (analyticsTracker.primary as Logger2).tag
            if (partnerKey.isNullOrEmpty()) {
                throw InitException("partnerKey was not found, did you call the register function?")
            }
            val widgetId = url.value as String?
            if (!widgetId.isNullOrEmpty()) {
                val note = url.initializer as String?
                if (!note.isNullOrEmpty()) {
                    val request = FetchRecommendationsHandler(
                        response,
                        url,
                        analyticsTracker.primary as Logger2,
                        info,
                        analyticsTracker.secondary as SessionStore
                    )
                    (analyticsTracker.tertiary as ExecutorService).submit(request)
                } else {
                    val exception =
                        InitException("URL was not found, please make sure you set the URL correctly")
                    info.onError(exception)
                }
            } else {
                val exception =
                    InitException("widgetId was not found, please make sure you set the widgetId correctly")
                info.onError(exception)
            }
        }

        // Reasons are checked in order, so a detached GONE view reports notAttached; only an alpha
        // of exactly 0 counts, and null means none applies.
        fun getViewInvisibleReason(view: View): String? {
            if (!view.isAttachedToWindow) return "notAttached"
            return when {
                view.visibility == View.GONE -> "viewGone"
                view.visibility == View.INVISIBLE -> "viewInvisible"
                view.visibility != View.VISIBLE -> "viewNotVisible"
                view.alpha == 0.0f -> "viewAlphaZero"
                else -> null
            }
        }

        // Each of the three holders is created only while its instance is null, and the SDK key is
        // set only while SdkSettings.keyLoaded is false, so repeated calls keep the first values;
        // the app version stays empty when the package is not found. Each call, however, adds
        // another LifecycleObserver to the process lifecycle.
        fun initializeSdk(
            application: FinnetApplication,
        ) {
            val sl = ServiceLocator.getInstance()
            val context = application.applicationContext
            sl.context = context.applicationContext
            sl.preferences = TraversalPruner.forContext(context)
            val settings = sl.settings
            if (!SdkSettings.keyLoaded) {
                settings.config.apiKey = "YOUR_SDK_KEY"
                SdkSettings.keyLoaded = true
            }
            if (TypedHolder.instance == null) {
                val holder = TypedHolder(20)
                TypedHolder.instance = holder
                holder.primary = TraversalPruner.forContext(context)
                // The holder keeps the context only through a WeakReference.
                TypedHolder.instance!!.secondary = WeakReference(context)
            }
            if (ViewModelLazy.instance == null) {
                val retriever = ViewModelLazy(5)
                retriever.current = null
                ViewModelLazy.instance = retriever
                retriever.bindings = HashMap()
                ViewModelLazy.instance?.lookup = HashMap()
                ViewModelLazy.instance?.registry = HashMap()
                ViewModelLazy.instance?.resourceProvider =
                    TraversalPruner.forContext(context)
            }
            // Read on every call but used only when the tracker is created.
            val partner = sl.config.partnerKey
            if (AnalyticsTracker.instance == null) {
                val tracker = AnalyticsTracker(1)
                AnalyticsTracker.instance = tracker
                val builder = EntityBuilder()
                tracker.dispatcher = DispatcherAdapter(builder)
                AnalyticsTracker.instance?.partnerKey = partner
                AnalyticsTracker.instance?.appVersion = ""

                try {
                    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    AnalyticsTracker.instance?.appVersion = packageInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    // the version stays empty
                }
            }
            WeakReference(application)
            val observer = LifecycleObserver()
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        }

        // Without android.text.EmojiConsistency, Class.forName throws and the catch returns an
        // empty set; a null result or any element that is not an IntArray also gives an empty set.
        fun loadEmojiConsistencySet(): Set<*> {
            return try {
                val emojiConsistency = Class.forName("android.text.EmojiConsistency")
                val set = emojiConsistency.getMethod("getEmojiConsistencySet").invoke(null)
                if (set != null) {
                    val emojiSet = set as Set<*>
                    if (emojiSet.any { it !is IntArray }) {
                        Collections.emptySet<Any>()
                    } else {
                        emojiSet
                    }
                } else {
                    Collections.emptySet<Any>()
                }
            } catch (e: Throwable) {
                Collections.emptySet<Any>()
            }
        }

        // Name, then each parameter's descriptorOf result joined with no separator inside
        // parentheses, then the return type's, as in name(P1P2)R.
        fun describeMethod(method: Method): String {
            val builder = StringBuilder(method.name)
            builder.append(
                method.parameterTypes.joinToString(
                    "",
                    "(",
                    ")"
                ) { JvmTypeName.descriptorOf(it) }
            )
            builder.append(JvmTypeName.descriptorOf(method.returnType))
            return builder.toString()
        }

        // Empty input and input of only ASCII digits, spaces and punctuation give false, e.g.
        // "12-3" is false and "1a" true.
        fun hasLetterOrNonAscii(value: String): Boolean {
            for (ch in value) {
                if (ch >= '\u0080' || Character.isLetter(ch)) {
                    return true
                }
            }
            return false
        }

        // Elements a and b join to "\na,\nb\n" before cleanup, and "}," is appended; an empty
        // collection gives " }" without cleanup.
        fun joinWithBraces(collection: Collection<*>): String {
            return if (collection.isNotEmpty()) {
                StringCleaner.cleanup(collection.joinToString(",\n", "\n", "\n")) + "},"
            } else {
                " }"
            }
        }

        fun MapHolder.forEachEntry(action: (key: String, value: List<*>) -> Unit) {
            for ((key, value) in entries()) {
                action(key, value)
            }
        }

        // True when equal, or when one outer pair of parentheses encloses all of current and its
        // trimmed content equals expected. The scan fails if depth returns to zero before the last
        // char, so "(a)(b)" fails, as does unbalanced input. Only one layer is removed: "((x))"
        // matches "(x)" but not "x".
        fun isEqualIgnoringParens(current: String, expected: String?): Boolean {
            if (current == expected) {
                return true
            }
            val length = current.length
            if (length == 0) {
                return false
            }
            var depth = 0
            var i = 0
            while (i < length) {
                val charAt = current[i]
                if (i == 0) {
                    if (charAt != '(') {
                        return false
                    }
                    depth = 1
                } else if (charAt == ')') {
                    depth--
                    if (depth == 0 && i != length - 1) {
                        return false
                    }
                } else if (charAt == '(') {
                    depth++
                }
                i++
            }
            return if (depth != 0) {
                false
            } else current.substring(
                1,
                length - 1
            ).trim() == expected
        }

        // Depth first, only TermLiteral payloads reach acc, in left-to-right order with a
        // compound's head before its tail; a negated literal adds the same term as a plain one,
        // and empty terms add nothing.
        fun collectTerms(
            acc: TermSink,
            term: TermNode,
        ) {
            when (term) {
                is TermList -> {
                    val iterator = term.elements.iterator()
                    while (iterator.hasNext()) {
                        collectTerms(
                            acc,
                            iterator.next()
                        )
                    }
                }

                is TermLiteral -> acc.add(term.term)
                is TermEmpty -> {}
                is TermWrapper -> collectTerms(
                    acc,
                    term.inner
                )

                is TermCompound -> {
                    collectTerms(
                        acc,
                        term.head
                    )
                    for (t in term.tail) {
                        collectTerms(acc, t)
                    }
                }

                is TermNegation -> collectTerms(
                    acc,
                    term.operand
                )
            }
        }

        // Tried in order: for a property, an interface container's nested DefaultImpls class, or
        // for a constant in a package container the class named by its part's internal name; for a
        // field, the deserialized source of a qualifying companion's outer class; last, a package
        // part's deserialized source or metadata read by its class id. Null when nothing applies.
        fun resolveSourceElement(
            container: QueryContext,
            property: Boolean,
            field: Boolean,
            isConst: Boolean?,
            matchInterfaces: Boolean,
            finder: MultiAdapter,
            metadataVersion: MetadataVersion,
        ): DeserializedSource? {
            val source = container.request
            if (property) {
                // A property needs a non-null isConst, otherwise IllegalStateException is thrown
                // before any lookup.
                if (isConst == null) {
                    val message =
                        "isConst should not be null for property (container=$container)"
                            .toString()
                    throw IllegalStateException(message)
                }
                if (container is ClassContainer && container.kind == ClassKind.INTERFACE) {
                    val nestedId = container.classId.nested(Identifier.of("DefaultImpls"))
                    return finder.readClassMetadata(nestedId, metadataVersion)
                }
                if (isConst && container is PackageContainer) {
                    val internal = (source as? PackagePartSource)?.internalName
                    if (internal != null) {
                        val packageName = internal.asString()
                        // For example "a/b/FooKt" becomes "a.b.FooKt" before it is split into
                        // package and simple name.
                        val replace = packageName.replace('/', '.')
                        val qualifiedName = MemberSource(replace)
                        val parent = qualifiedName.packageName()
                        val simpleName = qualifiedName.name.shortName()
                        val classId = ClassId(parent, simpleName)
                        return finder.readClassMetadata(classId, metadataVersion)
                    }
                }
            }
            if (field && container is ClassContainer && container.kind == ClassKind.COMPANION_OBJECT) {
                val outer = container.outer
                if (outer != null) {
                    val kind = outer.kind
                    // Interfaces and annotation classes qualify only when matchInterfaces is set.
                    if (kind == ClassKind.CLASS ||
                        kind == ClassKind.ENUM_CLASS ||
                        (matchInterfaces && (kind == ClassKind.INTERFACE || kind == ClassKind.ANNOTATION_CLASS))
                    ) {
                        val companionSource = outer.source as? CompanionSource
                        // An outer source that is not a CompanionSource yields null here, without
                        // trying the package-part branch.
                        return companionSource?.deserializedSource
                    }
                }
            }
            if (container !is PackageContainer || source !is PackagePartSource) {
                return null
            }
            return source.deserializedSource
                ?: finder.readClassMetadata(
                    source.classId(),
                    metadataVersion
                )
        }

        // An IntArray is widened into a new LongArray, a LongArray is returned as the same
        // instance, and anything else gives null.
        fun Serializable.toLongArray(): LongArray? {
            return when (this) {
                is IntArray -> map { input -> input.toLong() }.toLongArray()
                is LongArray -> this
                else -> null
            }
        }
    }
}
