/*
 * Packs a task as three untyped slots plus a kind code, and run() casts the slots to the types
 * that kind expects and then carries the task out. The kinds cover completing a future from a
 * block, finishing a work processor's worker, starting work, filling a bottom bar with two
 * buttons, loading emoji font metadata, cancelling work by unique name, forwarding a media load
 * event, and delivering an HTTP response. Any code outside 0 to 7, including negative codes,
 * delivers an HTTP failure. Callers must put objects of the matching types in first, second and
 * third, or the casts throw ClassCastException.
 */
package androidx.work.request

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase
import bindings.DealerButtonsBinding
import callwrap.CallHolder
import cancel.WorkCancellation
import de.oblefen.net.data.local.room.entity.Instrument
import dealer.DealerActions
import dealer.DealerClickListener
import dispatch.EventDispatcher
import emoji.FontMetadataLoader
import emoji.LoaderCallbackWrapper
import emoji.MetadataLoader
import emojiinit.EmojiFontLoader
import fontconfig.FontConfigs
import futures.CompleterFuture
import futures.FutureCompleter
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import mediasource.LoadData
import mediasource.SourceEventListener
import runtime.RuntimeParams
import androidx.work.scheduler.ResourceProvider
import workimpl.StartToken
import workimpl.WorkManagerCore
import workimpl.WorkProcessor
import workimpl.WorkerRunner
import workmodel.WorkLauncher
import workspecs.WorkSpecs
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import de.oblefen.net.R

/**
 * Runs one of several posted tasks, selected by [kind].
 */
class TaskRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Builds a kind 0 task: the block runs only if the flag is still false when run() is reached,
     * and its result or thrown error goes to the completer.
     */
    constructor(cancelled: AtomicBoolean, completer: FutureCompleter, block: () -> Any?) :
        this(cancelled, completer, block, 0)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val completer = second as FutureCompleter
                val block = third as () -> Any?
                if (!(first as AtomicBoolean).get()) {
                    try {
                        completer.set(block())
                    } catch (e: Throwable) {
                        // Throwable, not just Exception, is caught, so even an Error from the
                        // block completes the future exceptionally instead of escaping run().
                        completer.setException(e)
                    }
                }
            }

            1 -> {
                val processor = first as WorkProcessor
                val future = second as CompleterFuture
                val runner = third as WorkerRunner
                // Reschedule stays true when the result can't be read
                var reschedule = true
                try {
                    // get() blocks this thread until the worker's future finishes.
                    reschedule = future.delegate.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                synchronized(processor.lock) {
                    val generationalId = WorkSpecs.generationalId(runner.workSpec)
                    val workSpecId = generationalId.workSpecId
                    // The identity check removes the entry only if it still holds this runner, so
                    // a different runner registered later under the same id stays in place.
                    if (processor.getWorkerUnsafe(workSpecId) === runner) {
                        processor.cleanUpWorkerUnsafe(workSpecId)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        "${WorkProcessor::class.java.simpleName} $workSpecId executed; reschedule = $reschedule"
                    )
                    // Listeners are called while the lock is held, in the order of
                    // executionListeners, each with the generational id and the reschedule flag.
                    for (listener in processor.executionListeners) {
                        listener.onExecuted(generationalId, reschedule)
                    }
                }
            }

            // Hands the start token and runtime parameters to the launcher's processor, which must
            // be a WorkProcessor.
            2 -> {
                ((first as WorkLauncher).processor as WorkProcessor).startWork(second as StartToken, third as RuntimeParams)
            }

            3 -> {
                val instrument = first as Instrument?
                val tag = instrument?.integrationTags?.firstOrNull { it.dealerLinkType == 14 }
                // The bar is built only when a tag with dealerLinkType 14 exists, has at least two
                // titles (one per button) and has a non-empty target URL; otherwise the view is
                // left unchanged.
                if (tag != null && tag.titles.size > 1 && tag.targetUrl.length > 0) {
                    val container = second as ViewGroup
                    val inflater = LayoutInflater.from(container.context)
                    val binding = DealerButtonsBinding.inflate(inflater)
                    val primaryButton = binding.primaryButton
                    primaryButton.text = tag.titles[0]
                    val secondaryButton = binding.secondaryButton
                    secondaryButton.text = tag.titles[1]
                    val actions = third as DealerActions
                    // Both listeners share the same actions, container and tag and differ only in
                    // the index 0 or 1, which matches the title index shown on that button.
                    primaryButton.setOnClickListener(DealerClickListener(actions, container, tag, 0))
                    secondaryButton.setOnClickListener(DealerClickListener(actions, container, tag, 1))
                    binding.infoText.text = tag.infoText
                    val group: ViewGroup = container.findViewById<LinearLayout>(R.id.bottom_bar)
                    // Clearing the bar first keeps only one set of buttons in it when this task
                    // runs again for the same container.
                    if (group.childCount > 0) {
                        group.removeAllViews()
                    }
                    group.addView(binding.root)
                }
            }

            4 -> {
                val loader = first as EmojiFontLoader
                val callback = second as ResourceProvider
                val executor = third as ThreadPoolExecutor
                try {
                    // A missing config is turned into an exception so it takes the same catch path
                    // as a load failure.
                    val config = FontConfigs.create(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = config.b as FontMetadataLoader
                    // The executor is stored under the loader's lock before load() is called.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    (config.b as MetadataLoader).load(LoaderCallbackWrapper(callback, executor))
                } catch (e: Throwable) {
                    // Any failure, including one thrown by load(), is reported to the callback,
                    // and the executor is shut down so it accepts no further tasks.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }

            5 -> {
                val database = first as WorkDatabase
                // Selects the ids of work specs linked to the unique name whose state is not one
                // of the listed values; the name is bound as the only parameter.
                val statement = RoomSQLiteQuery.acquire(
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)",
                    1
                )
                statement.bindString(1, second as String)
                database.assertNotSuspendingTransaction()
                val cursor = database.query(statement, null)
                val ids = try {
                    // All ids are read into a list first, and the finally block closes the cursor
                    // and releases the statement, even if reading fails, before any cancellation
                    // starts.
                    val list = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    statement.release()
                }
                for (id in ids) {
                    // Each id is cancelled on its own; an empty result cancels nothing.
                    WorkCancellation.cancel(third as WorkManagerCore, id)
                }
            }

            6 -> {
                val dispatcher = first as EventDispatcher
                // Forwards the load event with the dispatcher's current window index and media
                // period id.
                val windowIndex = dispatcher.windowIndex
                (second as SourceEventListener).onLoadData(windowIndex, dispatcher.mediaPeriodId, third as LoadData)
            }

            7 -> {
                val call = (first as CallHolder).call as HttpCall
                val canceled = call.isCanceled()
                val callback = second as HttpCallback
                // A cancelled call reports a failure with IOException("Canceled") even when a
                // response is at hand, so the callback gets no response for a cancelled call.
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, third as HttpResponse)
                }
            }

            else -> {
                // Every kind not handled above delivers the IOException in third as a failure for
                // the held call.
                val call = (first as CallHolder).call as HttpCall
                (second as HttpCallback).onFailure(call, third as IOException)
            }
        }
    }
}
