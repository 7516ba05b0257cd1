/*
 * Gives one class many unrelated roles: an integer kind, set by the chosen constructor, decides
 * what the two untyped slots first and second hold and which methods make sense. Each method casts
 * the slots to what its role needs, so calling it on a holder of another kind fails at the cast.
 * The roles are a type-system context delegating to TypeSystemOps, a key-value store that notifies
 * listeners, time-indexed event lookup, Room preference access, a lock file, serializer and
 * instance caches, single-observer relays, image-load callbacks and logging of crash-report and
 * measurement events. Kind only changes behaviour in onSubscribe, onSuccess, onError, accept and
 * get, and the type-system methods ignore the slots except areEqualConstructors.
 */
package app.bridge

import analytics.EventSink
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.Preference
import app.constructor.TypeParameter
import app.core.Completion
import app.core.Dispatcher
import app.core.Event
import app.core.Logs
import app.core.MeasurementHandle
import app.core.Response
import app.core.TaggedEntry
import app.events.dispatch.InsetsHandler
import app.events.dispatch.Padding
import app.view.Insets
import app.view.InsetsListener
import binding.RootBinding
import cache.ParametrizedCache
import cache.ParametrizedHolder
import cache.TypeKey
import capture.LegacyCapturedType
import capture.ProjectionHolder
import checker.CapturedConstructor
import checker.EqualityAxioms
import checker.SubstitutionPolicy
import checker.TypeIntersector
import checker.TypePreparer
import checker.TypeRefiner
import checker.TypeSystemContext
import checker.TypeSystemOps
import com.bumptech.glide.load.data.DataFetcher
import config.Mode
import config.Source
import dao.EntityAdapter
import de.daltalix.lib.iomb.measurements.Measurement.Setup
import de.daltalix.lib.iomb.measurements.common.processor.StandardProcessedEvent
import de.daltalix.lib.iomb.measurements.iomb.IOMBConfig
import de.daltalix.lib.iomb.measurements.iomb.IOMBSetup
import decode.BufferedStream
import decode.DecodeCallbacks
import di.Factory
import di.Provider
import disposables.Disposable
import disposal.DisposableSlots
import errors.ErrorKind
import errors.ErrorTypes
import exceptions.CompositeError
import functions.Consumer
import functions.Mapper
import inject.ContextHolder
import inject.Supplier
import issues.CodedException
import loading.SourceLoader
import mapping.ClassMapping
import markers.ArgumentArray
import markers.ArgumentListRef
import markers.CaptureMode
import markers.CapturedTypeRef
import markers.ConstructorRef
import markers.RigidTypeRef
import markers.SimpleTypeRef
import markers.TypeRef
import markers.VarianceRef
import media.Checks
import media.Platform
import models.LoadData
import observers.DisposableSlot
import operators.Combined
import operators.ErrorPeek
import operators.ErrorResume
import platform.ContextService
import pool.BitmapPool
import prefs.KeyValueStore
import raw.RawType
import reactive.ResultObserver
import reactive.Scheduler
import reactive.SingleObserver
import receivers.EventReceiver
import reflection.ClassRef
import reflection.TypeInfo
import registry.Registry
import resources.ResourceIds
import serial.Codec
import serial.Formatter
import serializers.Serializer
import setup.ComponentConfig
import setup.ConfigProvider
import setup.ContextComponent
import sources.SingleFrom
import storage.FileStore
import streams.CatchingStream
import timeline.EventTimeline
import tracking.Tracker
import types.CheckerState
import types.DynamicType
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.TypeArgument
import types.TypeConstructor
import types.Types
import types.UnwrappedType
import variance.VarianceMapping
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Holder of two slots whose meaning depends on [kind]; each kind serves one of the implemented roles.
 */
class TaggedHolder(
    val kind: Int,
    var first: Any?,
    var second: Any?,
) : EventTimeline, TypeSystemContext, ParametrizedCache, Supplier, RootBinding, DataFetcher.DataCallback<Any>,
    KeyValueStore, Consumer<Any>, Factory, Mapper, SingleObserver, DecodeCallbacks, InsetsListener {

    /**
     * Both slots start null; the boolean takes no part in building the holder.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 29 stores the mode in first, falling back to Mode.NONE when null, and the source in
     * second.
     */
    constructor(source: Source?, mode: Mode?) : this(29, mode ?: Mode.NONE, source)

    /**
     * Reorders its arguments into (kind, first, second).
     */
    constructor(second: Any?, flag: Boolean, kind: Int, first: Any?) : this(kind, first, second)

    /**
     * Kind 2 is the shape areEqualConstructors reads: an optional constructor map in first and the
     * axioms in second.
     */
    constructor(map: HashMap<TypeConstructor, TypeConstructor>?, equalityAxioms: EqualityAxioms) :
        this(2, map, equalityAxioms)

    /**
     * Kind 21 backs getOrCompute: the factory in first, a concurrent map of computed values in
     * second.
     */
    constructor(factory: (Class<*>) -> Any) : this(21, factory, ConcurrentHashMap<Any, Any>())

    constructor(registry: Registry) : this(27, HashMap<Any, Any>(), registry)

    /**
     * Kind 0 backs getLongValue and insertPreference: the Room database in first and an entity
     * adapter built on it in second.
     */
    constructor(db: WorkDatabase_Impl) : this(0, db, EntityAdapter(db, 2))

    /**
     * Kind 5 backs lock: first is the lock path with ".lck" appended, so "cache" becomes
     * "cache.lck", and second will hold the open channel.
     */
    constructor(s: String) : this(5, "$s.lck", null)

    /**
     * The map is wrapped so that each single get or put is synchronized.
     */
    constructor(tracker: Tracker) : this(7, tracker, Collections.synchronizedMap(HashMap<Any, Any>()))

    /**
     * Kind 16 detects the development platform from the context in pair.first and keeps its name
     * in first and any version in second.
     */
    constructor(pair: TaggedPair) : this(16, null, null) {
        // A resource id of 0 means the string is absent, and then the asset probe below decides
        // instead.
        val id = ResourceIds.find(pair.first as Context, "com.google.firebase.crashlytics.unity_version", "string")
        val context = pair.first as Context
        if (id != 0) {
            // When the resource exists, the platform name goes in first and the version read from
            // that resource goes in second.
            first = "Unity"
            val string = context.resources.getString(id)
            second = string
            val message = "Unity Editor version is: $string"
            // This logs only when verbose logging is enabled for the
            // tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            var isFlutter = false
            val assets = context.assets
            if (assets != null) {
                try {
                    // Opening the asset only tests that it exists; the stream is closed at once,
                    // and an IOException leaves the flag false.
                    assets.open("flutter_assets/NOTICES.Z")?.close()
                    isFlutter = true
                } catch (e1: IOException) {
                    // No Flutter asset bundle present
                }
            }
            if (isFlutter) {
                first = "Flutter"
                second = null
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                // Neither probe matched, so both slots are null.
                first = null
                second = null
            }
        }
    }

    /**
     * Kind 4 backs getCached: the serializer-computing function in first, a concurrent map of
     * per-class holders in second.
     */
    constructor(compute: (ClassRef, ArrayList<*>) -> Serializer?) : this(4, compute, ConcurrentHashMap<Any, Any>())

    /**
     * Kind 11 makes the key-value store: a LinkedHashMap of values, so keys() keeps insertion
     * order, plus a list of change listeners. Every other kind passed here gets two Rect objects.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            11 -> LinkedHashMap<Any, Any>()
            else -> Rect()
        },
        when (kind) {
            11 -> ArrayList<Any>()
            else -> Rect()
        },
    )

    /**
     * The safe cast gives null both for a missing key and for a value stored under another boxed
     * type, e.g. putInt(3, "k") then getFloat("k").
     */
    override fun getFloat(key: String): Float? {
        return (first as Map<String, Any?>)[key] as? Float
    }

    override fun argumentsCount(type: TypeRef): Int = TypeSystemOps.argumentCount(type)

    override fun isAnyConstructor(constructor: ConstructorRef): Boolean = TypeSystemOps.isAny(constructor)

    override fun upperBound(flexible: FlexibleType): SimpleType? = TypeSystemOps.upperBound(flexible)

    /**
     * Falls back to the type itself when it is not flexible or has no lower bound; a type that is
     * neither flexible nor simple fails the non-null assertion.
     */
    override fun lowerBoundIfFlexible(type: TypeRef): SimpleType {
        val flexible = TypeSystemOps.asFlexible(type)
        if (flexible != null) {
            val bound = TypeSystemOps.lowerBound(flexible)
            if (bound != null) {
                return bound
            }
        }
        return TypeSystemOps.asSimple(type)!!
    }

    override fun isNothingConstructor(constructor: ConstructorRef): Boolean = TypeSystemOps.isNothing(constructor)

    override fun captureModeOf(type: CapturedTypeRef): CaptureMode = TypeSystemOps.captureMode(type)

    override fun asFlexibleType(type: TypeRef): FlexibleType? = TypeSystemOps.asFlexible(type)

    override fun isIntersectionConstructor(constructor: ConstructorRef): Boolean =
        TypeSystemOps.isIntersection(constructor)

    override fun parameterAt(constructor: ConstructorRef, index: Int): TypeParameter =
        TypeSystemOps.parameter(constructor, index)

    override fun makeNonNullable(type: SimpleTypeRef): SimpleType = TypeSystemOps.withNullability(type, false)

    override fun asSimpleType(type: TypeRef): SimpleType? = TypeSystemOps.asSimple(type)

    /**
     * Returns the cue list active at timeUs; second must hold times sorted ascending and first a
     * list of cue lists with one entry per time.
     */
    override fun cuesAt(timeUs: Long): List<*> {
        val level = Platform.LEVEL
        val times = second as ArrayList<Long>
        // For a found time, the search may land on any one of several equal entries.
        var index = Collections.binarySearch(times, timeUs)
        if (index >= 0) {
            // Step back to the first entry with an equal time
            while (true) {
                val previous = index - 1
                if (previous < 0 || times[previous].compareTo(timeUs) != 0) {
                    break
                }
                index = previous
            }
        } else {
            // A miss encodes -(insertion point) - 1, so this yields the last index with a smaller
            // time: times [0, 10, 20] at 15 gives -3, then 1, the cues at time 10.
            index = -(index + 2)
        }
        // A time before the first entry, e.g. -5 on [0, 10, 20], gives -1 here and no cues.
        if (index == -1) {
            return Collections.EMPTY_LIST
        }
        return (first as ArrayList<List<*>>)[index]
    }

    /**
     * Accepts two list representations; anything else throws IllegalStateException naming its
     * class.
     */
    override fun argumentAt(list: ArgumentListRef, index: Int): TypeArgument {
        if (list is RigidTypeRef) {
            return TypeSystemOps.argument(list, index)
        }
        if (list !is ArgumentArray) {
            error("unknown type argument list type: $list, ${list::class}")
        }
        return list[index] as TypeArgument
    }

    override fun isLegacyCaptured(type: CapturedTypeRef): Boolean = type is LegacyCapturedType

    /**
     * Rigid-type lists count their type arguments, arrays their elements, and other kinds throw
     * like argumentAt.
     */
    override fun argumentListSize(list: ArgumentListRef): Int {
        if (list is SimpleTypeRef) {
            return TypeSystemOps.argumentCount(list)
        }
        if (list !is ArgumentArray) {
            error("unknown type argument list type: $list, ${list::class}")
        }
        return list.size
    }

    override fun lowerBound(flexible: FlexibleType): SimpleType? = TypeSystemOps.lowerBound(flexible)

    override fun argumentList(type: SimpleTypeRef): ArgumentListRef = TypeSystemOps.argumentsOf(type)

    override fun isClassType(type: SimpleTypeRef): Boolean =
        TypeSystemOps.isClass(TypeSystemOps.constructor(type))

    /**
     * True only when the two bounds differ in marked nullability; a plain simple type is its own
     * upper and lower bound, so it gives false.
     */
    override fun hasFlexibleNullability(type: UnwrappedType): Boolean =
        TypeSystemOps.isMarkedNullable(upperBoundIfFlexible(type)) !=
            TypeSystemOps.isMarkedNullable(lowerBoundIfFlexible(type))

    override fun identicalArguments(a: SimpleTypeRef, b: SimpleTypeRef): Boolean =
        TypeSystemOps.sameArguments(a, b)

    override fun createFlexibleType(lower: RigidTypeRef, upper: RigidTypeRef): UnwrappedType =
        TypeSystemOps.flexibleType(this, lower, upper)

    override fun projectionOf(holder: ProjectionHolder): TypeArgument = TypeSystemOps.projection(holder)

    /**
     * Drops both slot references; methods that cast a slot to a non-null type then fail.
     */
    fun clear() {
        first = null
        second = null
    }

    override fun parameterVariance(parameter: TypeParameter): VarianceRef =
        VarianceMapping.toMarker(parameter.variance)

    /**
     * createNewFile returns false without error when the marker already exists; an IOException is
     * logged and swallowed, so callers never see it.
     */
    fun createMarker() {
        val name = first as String
        try {
            val store = second as FileStore
            File(store.root as File, name).createNewFile()
        } catch (e1: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e1)
        }
    }

    override fun substitutionPolicyOf(type: SimpleTypeRef): SubstitutionPolicy =
        TypeSystemOps.substitutionPolicy(this, type)

    /**
     * The factory runs only for a class not yet present, but two threads racing on the same key
     * may both run it, and only one result is kept.
     */
    fun getOrCompute(key: Class<*>): Any {
        val values = second as ConcurrentHashMap<Class<*>, Any>
        return values.getOrPut(key) { (first as (Class<*>) -> Any)(key) }
    }

    override fun supertypesOf(constructor: ConstructorRef): Collection<*> = TypeSystemOps.supertypes(constructor)

    fun getLongValue(key: String): Long? {
        // The placeholder takes the key as argument 1, so no SQL text is built from the key.
        val query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        query.bindString(1, key)
        val db: RoomDatabase = first as WorkDatabase_Impl
        // Must not be called while a suspending transaction is open on this thread.
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = db.query(query, null)
        try {
            // Null both when no row matches and when the stored column is SQL NULL.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            // Closing the cursor and releasing the query happen even when reading throws,
            // returning the pooled query object.
            cursor.close()
            query.release()
        }
    }

    override fun relatedTypesOf(type: SimpleTypeRef): Set<*> = TypeSystemOps.relatedTypes(this, type)

    fun insertPreference(preference: Preference) {
        val db: RoomDatabase = first as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        // If insert throws, the transaction is never marked successful, so endTransaction rolls it
        // back.
        db.beginTransaction()
        try {
            (second as EntityAdapter).insert(preference)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun keys(): Set<String> = (first as Map<String, Any?>).keys

    /**
     * Runs listeners synchronously in registration order on the calling thread; a listener that
     * throws stops the rest and propagates to the writer.
     */
    fun notifyListeners() {
        for (listener in second as ArrayList<() -> Unit>) {
            listener()
        }
    }

    override fun getString(key: String): String? {
        return (first as Map<String, Any?>)[key] as? String
    }

    @Throws(IOException::class)
    fun lock() {
        val path = first as String
        // Does nothing when a channel is already held, so repeated calls keep the same lock.
        if (second as FileChannel? == null) {
            try {
                val file = File(path)
                file.parentFile?.mkdirs()
                // FileOutputStream creates or truncates the file; the channel is stored before
                // locking so the catch block can close it if lock() fails.
                val channel = FileOutputStream(file).channel
                second = channel
                channel?.lock()
            } catch (e1: Throwable) {
                (second as FileChannel?)?.close()
                // Any failure leaves second null, so a later call tries again from scratch.
                second = null
                throw IllegalStateException("Unable to lock file: '$path'.", e1)
            }
        }
    }

    override fun argumentOrNull(type: SimpleTypeRef, index: Int): TypeArgument? {
        // Out-of-range indices give null instead of throwing: with 2 arguments, index 2 or -1
        // returns null.
        if (index >= 0 && index < TypeSystemOps.argumentCount(type)) {
            return TypeSystemOps.argument(type, index)
        }
        return null
    }

    fun newCheckerState(): CheckerState {
        val refiner = TypeRefiner.INSTANCE
        val preparer = TypePreparer.INSTANCE
        // The new state uses this holder as its type-system context.
        return CheckerState(true, true, this, preparer, refiner)
    }

    override fun asDynamicType(type: TypeRef): DynamicType = TypeSystemOps.asDynamic(type)

    fun onMessage(id: Int, bundle: Bundle) {
        val locale = Locale.US
        val message = "Analytics listener received message. ID: $id, Extras: $bundle"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        // Messages without a "name" extra are only logged.
        val name = bundle.getString("name")
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Parameters whose "_o" origin equals "clx" go to the receiver in first, all others to
            // the entry in second; a null target drops the event.
            val sink: EventSink? = if ("clx" == params.getString("_o")) {
                first as EventReceiver?
            } else {
                second as TaggedEntry?
            }
            sink?.onEvent(params, name)
        }
    }

    override fun onBoundsRead() {
        val stream = first as BufferedStream
        // Sets the mark limit to the whole current buffer while holding the stream's lock, the
        // same object other users of the stream can synchronize on.
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    override fun getLong(key: String): Long? {
        return (first as Map<String, Any?>)[key] as? Long
    }

    override fun eventCount(): Int = (second as ArrayList<*>).size

    override fun dependsOnConstructor(parameter: TypeParameter, constructor: ConstructorRef): Boolean =
        TypeSystemOps.dependsOn(parameter, constructor)

    override fun capturedConstructorOf(type: CapturedTypeRef): CapturedConstructor =
        TypeSystemOps.capturedConstructor(type)

    /**
     * Two-level cache: one holder per Java class, then one result per list of type keys. A failed
     * computation is kept as a failed Result, so the same class and type list return the cached
     * failure instead of retrying.
     */
    override fun getCached(key: ClassRef, types: ArrayList<*>): Result<Serializer?> {
        val holders = second as ConcurrentHashMap<Class<*>, ParametrizedHolder>
        val holder = holders.getOrPut(ClassMapping.toJavaClass(key)) { ParametrizedHolder() }
        val typeKeys = types.map { TypeKey(it as TypeInfo) }
        return holder.entries.getOrPut(typeKeys) {
            runCatching { (first as (ClassRef, ArrayList<*>) -> Serializer?)(key, types) }
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        // Kind 22 puts the subscription in the slot in first; every other kind passes it to the
        // downstream observer in first.
        when (kind) {
            22 -> DisposableSlots.set(first as DisposableSlot, disposable)
            24 -> (first as SingleObserver).onSubscribe(disposable)
            else -> (first as SingleObserver).onSubscribe(disposable)
        }
    }

    override fun argumentVariance(argument: TypeArgument): VarianceRef = TypeSystemOps.variance(argument)

    /**
     * Kind 12 logs a measurement-creation failure with the setup and config in the slots; every
     * other kind logs that the event in second was processed into the given list.
     */
    override fun accept(o: Any) {
        when (kind) {
            12 -> {
                val e1 = o as Throwable
                Logs.forTag("MeasurementManager")
                    .error(e1, "createMeasurement(setup=%s, config=%s) failed.", first as IOMBSetup, second as IOMBConfig)
            }
            else -> {
                val list = o as List<*>
                val b2 = first as de.daltalix.lib.iomb.measurements.iomb.processor.b_2
                val g = b2.g
                val s = g?.value()
                val h1 = b2.h
                val c1 = second as Event
                // A non-null value gives a debug line with the list formatted; otherwise only the
                // event is logged at info.
                if (s != null) {
                    Logs.withTags(true, h1).debug("Processed %s to %s", c1, (b2.j.value as Formatter).format(list))
                } else {
                    Logs.forTag(h1).info("Processed %s", c1)
                }
            }
        }
    }

    /**
     * Logs the response and removes every drained event from the dispatcher's pending queue, then
     * returns a combined source built from a new completion and the response.
     */
    override fun apply(o: Any?): Any {
        val response = o as Response
        val dispatcher = first as Dispatcher
        Logs.forTag(dispatcher.tag).info("Dispatching done, response: %s", response)
        val drainedEvents = second as List<StandardProcessedEvent>
        val events = dispatcher.events
        // Each remove takes out one matching element by equals; events no longer queued are
        // skipped.
        for (event in drainedEvents) {
            (events.second as ConcurrentLinkedQueue<*>).remove(event)
        }
        val completion = Completion()
        val source = SingleFrom(completion, 3)
        val entry = TaggedEntry(response, 5)
        return Combined(source, entry, 1)
    }

    override fun getRoot(): View = first as LinearLayout

    override fun isNotNullType(type: SimpleTypeRef): Boolean = TypeSystemOps.asNotNull(type) != null

    /**
     * Returns the index of the first event strictly after timeUs, or -1 when none is left.
     */
    override fun nextEventIndex(timeUs: Long): Int {
        val level = Platform.LEVEL
        val times = second as ArrayList<Long>
        var index = Collections.binarySearch(times, timeUs)
        if (index < 0) {
            // A miss encodes -(insertion point) - 1, so inv() gives the insertion point: [0, 10,
            // 10, 20] at 15 gives 3.
            index = index.inv()
        } else {
            // Step past every entry with an equal time
            val size = times.size
            // A hit steps past all equal times: [0, 10, 10, 20] at 10 gives 3, and at 20 gives 4,
            // which is the size, so -1 is returned.
            while (++index < size && times[index].compareTo(timeUs) == 0) {
            }
        }
        return if (index < times.size) {
            index
        } else {
            -1
        }
    }

    override fun simpleTypeOf(type: KotlinType): SimpleType? = TypeSystemOps.asSimple(type)

    /**
     * Flexible types are represented by the constructor of their lower bound.
     */
    override fun typeConstructor(type: TypeRef): TypeConstructor {
        val simple = TypeSystemOps.asSimple(type)
        return TypeSystemOps.constructor(simple ?: lowerBoundIfFlexible(type))
    }

    override fun parameterCountOf(constructor: ConstructorRef): Int = TypeSystemOps.parameterCount(constructor)

    override fun getBoolean(key: String): Boolean? {
        return (first as Map<String, Any?>)[key] as? Boolean
    }

    override fun boundsDiffer(type: TypeRef): Boolean {
        return TypeSystemOps.constructor(upperBoundIfFlexible(type)) !=
            TypeSystemOps.constructor(lowerBoundIfFlexible(type))
    }

    override fun simpleTypeConstructor(type: SimpleTypeRef): TypeConstructor {
        return TypeSystemOps.constructor(type)
    }

    override fun captureFromArguments(type: SimpleType): CapturedTypeRef = TypeSystemOps.capture(this, type)

    override fun isRawType(type: TypeRef): Boolean = type is RawType

    override fun lowerTypeOf(type: CapturedTypeRef): UnwrappedType = TypeSystemOps.lowerType(type)

    /**
     * Builds a new object on every call, pulling its dependencies from the slots' providers each
     * time: kind 6 builds a context component, kind 13 a context service and all other kinds a
     * measurement handle.
     */
    override fun get(): Any {
        when (kind) {
            6 -> return ContextComponent(
                (first as ContextHolder).value as Context,
                (second as ConfigProvider).get() as ComponentConfig,
            )
            13 -> return ContextService(
                (first as ContextHolder).value as Context,
                (second as Provider).get() as Scheduler,
            )
            else -> return MeasurementHandle(
                (first as Provider).get() as Setup,
                (second as Provider).get() as Codec,
            )
        }
    }

    /**
     * Like every write below, this stores the value and then notifies all listeners synchronously
     * before returning.
     */
    override fun putDouble(s: String, d1: Double) {
        (first as MutableMap<String, Any?>)[s] = d1

        notifyListeners()
    }

    override fun isDenotableConstructor(constructor: ConstructorRef): Boolean =
        TypeSystemOps.isDenotable(constructor)

    override fun captureForSubtypingOf(type: SimpleTypeRef): SimpleType {
        val mode = CaptureMode.FOR_SUBTYPING
        return TypeSystemOps.captureForSubtyping(type)
    }

    /**
     * No types is an error, and a single type is returned as is. Otherwise lower bounds are
     * intersected, and when any input is flexible the result is flexible: for [F, S], where F
     * spans L..U, it becomes flexible(L ∩ S, U ∩ S).
     */
    override fun intersect(list: ArrayList<*>): UnwrappedType {
        val size = list.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        if (size != 1) {
            var hasErrorType = false
            var hasFlexibleType = false

            // The whole list is scanned before the error check, so an element that is neither
            // simple nor flexible throws CodedException(20) even when an error type came earlier.
            val lowerTypes = list.map {
                val type = it as UnwrappedType
                hasErrorType = hasErrorType || Types.isError(type)
                when (type) {
                    is SimpleType -> type
                    is FlexibleType -> {
                        hasFlexibleType = true
                        type.lowerBound
                    }
                    else -> throw CodedException(20)
                }
            }

            // Any error type makes the result an error type that names the whole input list.
            if (hasErrorType) {
                return ErrorTypes.create(ErrorKind.INTERSECTION_OF_ERROR_TYPES, list.toString())
            }
            val intersector = TypeIntersector.INSTANCE
            if (!hasFlexibleType) {
                return intersector.intersect(lowerTypes)
            }
            val upperTypes = list.map { Types.upperIfFlexible(it as UnwrappedType) }
            return Types.flexible(intersector.intersect(lowerTypes), intersector.intersect(upperTypes))
        }
        return list.single() as UnwrappedType
    }

    /**
     * Mirrors lowerBoundIfFlexible: the upper bound for flexible types, the type itself otherwise,
     * and a failed assertion for types that are neither.
     */
    override fun upperBoundIfFlexible(type: TypeRef): SimpleType {
        val flexible = TypeSystemOps.asFlexible(type)
        if (flexible != null) {
            val bound = TypeSystemOps.upperBound(flexible)
            if (bound != null) {
                return bound
            }
        }
        return TypeSystemOps.asSimple(type)!!
    }

    override fun captureOf(type: SimpleTypeRef): CapturedTypeRef {
        // When the type has a not-null wrapper, its original type is captured instead of the
        // wrapper.
        val original: RigidTypeRef = TypeSystemOps.asNotNull(type)?.original ?: type as RigidTypeRef
        return TypeSystemOps.capture(this, original)
    }

    override fun upperBoundOf(flexible: FlexibleType): SimpleType? = TypeSystemOps.upperBound(flexible)

    override fun isClassConstructor(constructor: ConstructorRef): Boolean = TypeSystemOps.isClass(constructor)

    override fun onApplyWindowInsets(view: View, insets: Insets): Insets {
        val initial = second as Padding
        // The handler gets a fresh copy on each call, so changes it makes never reach the stored
        // initial padding and don't pile up across inset passes.
        val padding = Padding().apply {
            left = initial.left
            top = initial.top
            right = initial.right
            bottom = initial.bottom
        }
        return (first as InsetsHandler).handle(view, insets, padding)
    }

    override fun isNothingType(type: SimpleTypeRef): Boolean =
        TypeSystemOps.isNothing(TypeSystemOps.constructor(type))

    /**
     * Failures from a load that is no longer the loader's active one, compared by identity, are
     * ignored.
     */
    override fun onLoadFailed(e1: Exception) {
        val loader = second as SourceLoader
        val loadData = first as LoadData
        val active = loader.activeLoad
        if (active != null && active === loadData) {
            val fetcher = loadData.fetcher
            loader.callback.onFailed(loader.originalKey, e1, fetcher, fetcher.dataSource)
        }
    }

    override fun validateType(type: SimpleTypeRef) {
        TypeSystemOps.validate(type)
    }

    override fun getDouble(key: String): Double? {
        return (first as Map<String, Any?>)[key] as? Double
    }

    override fun hasNotNullSimpleType(type: TypeRef): Boolean {
        val simple = TypeSystemOps.asSimple(type)
        return (if (simple != null) TypeSystemOps.asNotNull(simple) else null) != null
    }

    override fun normalizeType(type: TypeRef): TypeRef = TypeSystemOps.normalize(this, type)

    override fun onDataReady(data: Any?) {
        val loader = second as SourceLoader
        val loadData = first as LoadData
        val active = loader.activeLoad
        // Results of a superseded load are dropped in the same way as in onLoadFailed.
        if (active != null && active === loadData) {
            val strategy = loader.helper.cacheStrategy
            // Non-null data from a cacheable source is stored on the loader and work is
            // rescheduled, so this call reports nothing; other data goes straight to onReady.
            if (data != null && strategy.isCacheable(loadData.fetcher.dataSource)) {
                loader.cachedData = data
                loader.callback.reschedule(2)
                return
            }
            val fetcher = loadData.fetcher
            loader.callback.onReady(loadData.key, data, fetcher, fetcher.dataSource, loader.originalKey)
        }
    }

    override fun onError(e1: Throwable) {
        // Kind 22 forwards to the result observer in second. Kind 24 runs an error callback first
        // and then always signals onError. Every other kind resumes with a fallback value.
        when (kind) {
            22 -> (second as ResultObserver).onError(e1)
            24 -> {
                var error = e1
                try {
                    (second as ErrorPeek).onErrorAction.accept(error)
                } catch (e2: Throwable) {
                    com.bumptech.glide.c_2.T(e2)
                    // If the callback itself throws, the downstream error joins the original and
                    // the callback's failures.
                    error = CompositeError(error, e2)
                }
                (first as SingleObserver).onError(error)
            }
            else -> {
                val resume = second as ErrorResume
                val fallback = resume.fallback
                val observer = first as SingleObserver
                // A fallback function, if set, maps the error to a value; otherwise the fixed
                // fallback value is used.
                val value: Any? = if (fallback != null) {
                    try {
                        fallback.apply(e1)
                    } catch (e2: Throwable) {
                        com.bumptech.glide.c_2.T(e2)
                        // A throwing fallback reports both errors together and emits no value.
                        observer.onError(CompositeError(e1, e2))
                        return
                    }
                } else {
                    resume.fallbackValue
                }
                // A null value becomes a NullPointerException whose cause is the original error,
                // so onSuccess never gets null from this path.
                if (value == null) {
                    val e2 = NullPointerException("Value supplied was null")
                    e2.initCause(e1)
                    observer.onError(e2)
                } else {
                    observer.onSuccess(value)
                }
            }
        }
    }

    /**
     * Every kind forwards success unchanged: kind 22 to the result observer in second, all others
     * to the observer in first.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            22 -> (second as ResultObserver).onSuccess(o)
            24 -> (first as SingleObserver).onSuccess(o)
            else -> (first as SingleObserver).onSuccess(o)
        }
    }

    override fun state(): String {
        // Gives an empty string when the key is missing or holds a non-string.
        return ((first as Map<String, Any?>)["sp.state"] as? String) ?: ""
    }

    override fun isStarProjection(argument: TypeArgument): Boolean = TypeSystemOps.isStar(argument)

    override fun putBoolean(s: String, z: Boolean) {
        (first as MutableMap<String, Any?>)[s] = z

        notifyListeners()
    }

    override fun putFloat(s: String, f1: Float) {
        (first as MutableMap<String, Any?>)[s] = f1

        notifyListeners()
    }

    override fun putLong(s: String, l1: Long) {
        (first as MutableMap<String, Any?>)[s] = l1

        notifyListeners()
    }

    override fun putString(s: String, value: String) {
        (first as MutableMap<String, Any?>)[s] = value

        notifyListeners()
    }

    /**
     * Rejects indices outside 0 until the number of times before reading.
     */
    override fun eventTime(index: Int): Long {
        Checks.checkArgument(index >= 0)
        val times = second as ArrayList<Long>
        Checks.checkArgument(index < times.size)
        return times[index]
    }

    override fun getInt(key: String): Int? {
        return (first as Map<String, Any?>)[key] as? Int
    }

    /**
     * Equal when the built-in check or the axioms say so, or when the optional map sends either
     * constructor to the other. With map {A→B}, both (A, B) and (B, A) are true; with no map those
     * cases are false.
     */
    override fun areEqualConstructors(c1: ConstructorRef, c2: ConstructorRef): Boolean {
        require(c1 is TypeConstructor)

        require(c2 is TypeConstructor)

        if (!TypeSystemOps.equalConstructors(c1, c2)) {
            if (!(second as EqualityAxioms).areEqual(c1, c2)) {
                val map = first as HashMap<TypeConstructor, TypeConstructor>?
                if (map != null) {
                    val x = map[c1]
                    val y = map[c2]
                    if (x != null && x == c2 || y != null && y == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    override fun isErrorConstructor(constructor: ConstructorRef): Boolean {
        return TypeSystemOps.isError(constructor)
    }

    /**
     * Listeners are notified even when the key was absent and nothing changed.
     */
    override fun remove(key: String) {
        (first as MutableMap<String, Any?>)
            .remove(key)

        notifyListeners()
    }

    override fun isMarkedNullableType(type: TypeRef): Boolean {
        return TypeSystemOps.isMarkedNullable(type)
    }

    override fun isProjectionNotNullOf(type: CapturedTypeRef): Boolean {
        return TypeSystemOps.isProjectionNotNull(type)
    }

    /**
     * True when the type is simple and captureOf gives a non-null result.
     */
    override fun isCapturable(type: SimpleTypeRef): Boolean =
        TypeSystemOps.asSimple(type)?.let { captureOf(it) } != null

    override fun unwrapType(type: TypeRef): UnwrappedType = TypeSystemOps.unwrap(type)

    override fun argumentOf(type: TypeRef, index: Int): TypeArgument = TypeSystemOps.argument(type, index)

    override fun isIntegerLiteralConstructor(constructor: ConstructorRef): Boolean =
        TypeSystemOps.isIntegerLiteral(constructor)

    /**
     * Needs a denotable constructor and a type that is not captured.
     */
    override fun isDenotableNotCaptured(type: SimpleTypeRef): Boolean =
        TypeSystemOps.isDenotable(typeConstructor(type)) && !TypeSystemOps.isCapturedType(type)

    override fun lowerBoundOf(flexible: FlexibleType): SimpleType? = TypeSystemOps.lowerBound(flexible)

    /**
     * When the stream recorded an exception during decoding, the decoded bitmap goes back to the
     * pool before the exception is rethrown, so the caller never gets it.
     */
    override fun onDecodeComplete(pool: BitmapPool, bitmap: Bitmap?) {
        val exception = (second as CatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.release(bitmap)
            }

            throw exception
        }
    }

    override fun isStubType(type: SimpleTypeRef): Boolean = TypeSystemOps.isStub(type)

    override fun inspectFlexible(type: TypeRef) {
        TypeSystemOps.asFlexible(type)
    }

    override fun recordSupertype(type: SimpleTypeRef, constructor: ConstructorRef) {
        // Nothing to record
    }

    override fun verifyType(type: SimpleTypeRef) {
        TypeSystemOps.verify(type)
    }

    override fun typeOfArgument(argument: TypeArgument): UnwrappedType = TypeSystemOps.typeOf(this, argument)

    /**
     * The value comes first here, unlike the other put methods, which take the key first.
     */
    override fun putInt(i: Int, s: String) {
        (first as MutableMap<String, Any?>)[s] = i

        notifyListeners()
    }

    override fun makeNullable(type: SimpleTypeRef): SimpleType = TypeSystemOps.withNullability(type, true)
}
