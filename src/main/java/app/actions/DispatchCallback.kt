/*
 * Bundles many small Play Services, Firebase, player and database callbacks into one class; the
 * constructor's type picks the branch each override runs, and methods with no branch act the same
 * for every type. The only state is type, so each caller must build it with a type its method
 * handles; unmatched types fall to each method's last branch, which throws, logs or picks a
 * default.
 */
package app.actions

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import app.core.CarrierInfo
import app.core.ErrorReporter
import app.errors.Failures
import app.logging.LoggerExtensions
import banner.BannerListener2
import banner.BannerView
import callbacks.CallbackListener
import callbacks.PayloadTransformer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.protobuf.f_2
import com.google.protobuf.p_2
import components.ComponentRegistrarContext
import events.CompositeListener
import events.EventPayload
import executors.MainThreadExecutor
import messaging.MessageListener
import player.PlaybackError
import player.PlayerEventListener
import playcore.CodedException
import proto.MessagePayload
import reactive.ActionListener
import reactive.CompletionAction
import registry.QualifiedKey
import registry.RequestListener
import settings.AppSettings
import settings.ConfigSnapshot
import sinks.EventSink
import transport.ContextDescriptor
import transportpriority.PriorityCodes
import useragent.LibraryVersionInfo
import useragent.UserAgentBuilder
import useragent.VersionRegistry
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

// Several small callbacks in one class; [type] selects which behaviour each method runs.
class DispatchCallback(private val type: Int) :
    OnCompleteListener<Any?>,
    CallbackListener,
    PayloadTransformer,
    RequestListener,
    SuccessContinuation<Any?, Any?>,
    BannerListener2,
    CompositeListener,
    EventSink,
    CompletionAction,
    ActionListener,
    OnFailureListener,
    MessageListener {

    /**
     * Only types 25 and 26 do anything here; any other type, 28 included, throws the exception
     * from Failures.unexpected. Type 25 hands the timeout to listeners through onPlayerError
     * instead of throwing it.
     */
    override fun handlePlayerEvent(listener: PlayerEventListener) {
        when (type) {
            25 -> {
                val exception = CodedException("Player release timed out.", 5)
                listener.onPlayerError(PlaybackError(2, exception, 1003))
            }
            26 -> listener.onSeekProcessed()
            28 -> throw Failures.unexpected(listener)
            else -> throw Failures.unexpected(listener)
        }
    }

    /**
     * Casts o to the input each type expects, so the wrong object throws ClassCastException: type
     * 1 takes a MessagePayload, type 14 a SQLiteDatabase, every other type a Throwable.
     */
    override fun apply(o: Any?): Any? {
        when (type) {
            1 -> {
                val message: p_2 = o as MessagePayload
                try {
                    // The array is sized from what h returns and the writer is bound to that same
                    // array, so after i writes into it the check below throws
                    // IllegalStateException unless size minus the writer's f is zero.
                    val size = message.h(null)
                    val byteArray = ByteArray(size)
                    val protoStreamWriter = f_2(byteArray, size)
                    message.i(protoStreamWriter)
                    if (size - protoStreamWriter.f != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    return byteArray
                } catch (e: IOException) {
                    // Wrapping in RuntimeException means apply never throws a checked exception.
                    throw RuntimeException(
                        "Serializing " + MessagePayload::class.java.name
                                + " to a byte array threw an IOException (should never happen).",
                        e
                    )
                }
            }
            14 -> {
                // The join with events plus distinct keeps only contexts that have at least one
                // event, each listed once; columns are read below by position, so 1, 2 and 3 must
                // stay backend_name, priority and extras.
                val cursor = (o as SQLiteDatabase)
                    .rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                val list = ArrayList<Any?>()
                try {
                    while (cursor.moveToNext()) {
                        val builder = ContextDescriptor.newBuilder()
                        builder.setBackendName(cursor.getString(1))
                        builder.priority = PriorityCodes.fromValue(cursor.getInt(2))
                        val string = cursor.getString(3)
                        // A null extras column stays null; otherwise it is Base64-decoded with
                        // default flags, and malformed text throws IllegalArgumentException.
                        builder.extras = if (string == null) null else Base64.decode(string, 0)
                        list.add(builder.build())
                    }
                } finally {
                    // Closing in finally releases the cursor even when decoding or building throws
                    // partway through, in which case no list is returned.
                    cursor.close()
                }
                return list
            }
            else -> {
                // The failure is logged and an empty CarrierInfo returned, so callers get a value
                // instead of the error.
                val e = o as Throwable
                LoggerExtensions.logError(ErrorReporter.named("CarrierInfo"), e, "Failed to determine carrier name.")
                return CarrierInfo(emptyList())
            }
        }
    }

    override fun onIgnoredError(exception: Exception) {
    }

    override fun onEvent(view: BannerView?, index: Int) {
    }

    override fun onEventIgnored(payload: EventPayload) {
    }

    /**
     * Types 15, 16 and 17 cast a different ExecutorsRegistrar field's value to
     * ScheduledExecutorService, throwing ClassCastException if it is another kind. Type 20 and
     * every type not listed go to the two FirebaseSessionsRegistrar factories.
     */
    override fun createComponent(container: ComponentRegistrarContext): Any? {
        return when (type) {
            7 -> AbtRegistrar.a(container)
            8 -> {
                val set = container.allOf(QualifiedKey.of(LibraryVersionInfo::class.java))
                // The second null check inside the class lock stops two threads that both saw null
                // from each installing its own VersionRegistry.
                val registry = VersionRegistry.instance ?: synchronized(VersionRegistry::class.java) {
                    VersionRegistry.instance ?: VersionRegistry(0).also { VersionRegistry.instance = it }
                }
                UserAgentBuilder(set, registry)
            }
            15 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            16 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            17 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            18 -> {
                // ensures ExecutorsRegistrar is initialised
                ExecutorsRegistrar.a
                MainThreadExecutor.INSTANCE
            }
            20 -> FirebaseSessionsRegistrar.b(container)
            else -> FirebaseSessionsRegistrar.a(container)
        }
    }

    override fun onComplete(task: Task<Any?>) {
    }

    /**
     * Logs for every type and does not rethrow.
     */
    override fun onFailure(exception: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
    }

    /**
     * Type 22 logs through a newly created AutoNetworkTracker reporter and returns early; any
     * other type logs the network monitor stop message.
     */
    override fun run() {
        if (type == 22) {
            val errorReporter = ErrorReporter.create(true, "AutoNetworkTracker")
            errorReporter.debug("No longer tracking network events.")
            return
        }
        val reporterNetwork = ErrorReporter.named("NetworkMonitor")
        reporterNetwork.debug("Stopping network state monitor, last subscriber disposed.")
    }

    /**
     * Both branches return an already completed Task with a null result; the casts only check the
     * input, so a result of the wrong class throws instead. Type 10 expects AppSettings, every
     * other type ConfigSnapshot.
     */
    override fun then(result: Any?): Task<Any?> {
        if (type == 10) {
            result as AppSettings
            return Tasks.forResult<Any?>(null)
        }
        result as ConfigSnapshot
        return Tasks.forResult<Any?>(null)
    }
}
