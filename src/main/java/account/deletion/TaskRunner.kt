/*
 * Wraps one of many unrelated deferred actions in a Runnable, so a caller can post or execute it
 * later and have run() pick the action by the integer kind fixed at construction. Each kind casts
 * the stored target to the type its branch expects, so pairing a kind with the wrong target fails
 * with a ClassCastException only when run. Some branches chain further work: kind 0 starts
 * runDeleteAccount on an IO coroutine, kind 22 posts a new TaskRunner of kind 29 that reaches the
 * keyboard branch, and kind 18 reposts tracker.e every 200 ms while visibility checks remain open.
 */
package account.deletion

import ordering.ItemList

import app.web.ZeroHolderFragment
import app.web.ZeroLandingFragment
import app.web.ZeroWebViewFragment
import depot.tabs.TabConfigFragment

import app.coroutines.SurfaceListener
import app.coroutines.UpdateTask

import app.ads.AdContainerResizer
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.callbacks.PairedTask
import app.compare.SelectableComparator
import app.exec.SerialExecutor
import app.keys.KeyFileWriter
import app.keys.KeyValueMap
import app.listeners.ListenerHolder
import app.panels.PanelResizer
import app.prefs.StringQueueStore
import app.runnables.TaskAction
import app.sampling.SampleReporter
import app.source.PeriodId
import app.storage.WriteTarget
import app.support.PendingKeyWriter
import app.support.VideoSurface
import app.tasks.DeferredTask
import app.toggle.ToggleController

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.lifecycle.N_2
import androidx.lifecycle.Lifecycle

import com.elronex.ActivityLifecycleListener
import com.elronex.ElroNex
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.messaging.J_2
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard
import com.startapp.sdk.internal.k8
import com.startapp.sdk.internal.ti
import com.startapp.sdk.internal.z7_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import org.prebid.mobile.LogUtil
import org.prebid.mobile.api.exceptions.AdException
import org.prebid.mobile.rendering.loading.CreativeFactory
import org.prebid.mobile.rendering.models.CreativeVisibilityTracker
import org.prebid.mobile.rendering.models.HTMLCreative
import org.prebid.mobile.rendering.models.TrackingEvent
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerResult
import org.prebid.mobile.rendering.models.ntv.NativeEventTracker
import org.prebid.mobile.rendering.utils.exposure.ViewExposure
import org.prebid.mobile.rendering.utils.exposure.ViewExposureChecker
import org.prebid.mobile.rendering.utils.helpers.Dips
import org.prebid.mobile.rendering.utils.helpers.VisibilityChecker

/**
 * Holds only the two values set by a constructor and reads them in run(), so the same instance can
 * be run again and repeats the same action.
 */
class TaskRunner : Runnable {

    /**
     * Selects the branch in run(); kinds 0 to 28 have their own branch, and any other value, such
     * as 29, reaches the else branch, which needs a View target.
     */
    val kind: Int
    /**
     * Typed as Any because its real type depends on kind; each branch casts it, and nothing checks
     * it at construction.
     */
    val target: Any

    constructor(target: Any, kind: Int) {

        this.kind = kind
        this.target = target
    }

    // Only the reporter is kept; the other arguments are not used.
    constructor(target: SampleReporter, index: Int, start: Long, end: Long) {

        // Fixed to kind 2, so run() reads the reporter's analytics dispatcher and sends its period
        // event.
        this.kind = 2
        this.target = target
    }

    /**
     * Runs on whatever thread posts or executes this instance; branches that touch views, such as
     * 3 to 8, 10, 22 and the else branch, need a thread that may change those views.
     */
    override fun run() {

        when (kind) {
            0 -> {
                val viewModel = target as DeleteAccountBottomSheet
                // The scope is new and tied to no lifecycle, so the delete request keeps running
                // after the sheet is gone; runDeleteAccount launches its Main-thread follow-ups as
                // children of this same scope.
                CoroutineScope(Dispatchers.IO).launch {
                    runDeleteAccount(viewModel)
                }
            }

            1 -> {
                (target as ToggleController).setActive(false)
            }

            2 -> {
                val dispatcher = (target as SampleReporter).analytics
                val queue = dispatcher.periodQueue
                // Stays null when the period list is empty, so createEventTime then receives null;
                // otherwise the most recently added period, the list's last entry, is used.
                var periodId: PeriodId? = null
                if (!(queue.periods as ItemList<*>).isEmpty()) {
                    val periods = queue.periods as ItemList<*>
                    periodId = periods.last() as PeriodId
                }
                dispatcher.sendEvent(dispatcher.createEventTime(periodId), 1006, AnalyticsEvent(4))
            }

            3 -> {
                val resizer = target as AdContainerResizer
                // The five resize branches share one shape: read the root's layout params, copy
                // the stored height into them and set them back, because changing the height field
                // alone does not make the view lay out again. With no binding or no root, nothing
                // changes.
                val params: ViewGroup.LayoutParams? = resizer.binding?.root?.getLayoutParams()
                params?.height = resizer.height
                resizer.binding?.root?.setLayoutParams(params)
            }

            4 -> {
                val binding = (target as TabConfigFragment).binding
                // Fades the icon to fully transparent over one second; the view stays laid out and
                // keeps its space.
                binding.iconView.animate().alpha(0.0f).setDuration(1000L).start()
            }

            5 -> {
                val videoSurface = target as VideoSurface
                val surface = videoSurface.surface
                // Each listener's output is detached from the surface before the surface is
                // released, so no output keeps drawing into a released surface.
                if (surface != null) {
                    for (listener in videoSurface.listeners as CopyOnWriteArrayList<SurfaceListener>) {
                        listener.output.setSurface(null)
                    }
                }
                // The texture is released even when surface is null, and both fields are cleared,
                // so running this branch again finds nothing to release.
                videoSurface.surfaceTexture?.release()
                surface?.release()
                videoSurface.surfaceTexture = null
                videoSurface.surface = null
            }

            6 -> {
                val resizer = target as ZeroHolderFragment
                val params: ViewGroup.LayoutParams? = resizer.binding?.root?.getLayoutParams()
                params?.height = resizer.webViewHeight
                resizer.binding?.root?.setLayoutParams(params)
            }

            7 -> {
                val resizer = target as ZeroLandingFragment
                val params: ViewGroup.LayoutParams? = resizer.binding?.root?.getLayoutParams()
                params?.height = resizer.landingHeight
                resizer.binding?.root?.setLayoutParams(params)
            }

            8 -> {
                val resizer = target as ZeroWebViewFragment
                val params: ViewGroup.LayoutParams? = resizer.binding?.root?.getLayoutParams()
                params?.height = resizer.webViewHeight
                resizer.binding?.root?.setLayoutParams(params)
            }

            9 -> {
                // Does no work itself: it hands a new TaskAction of kind 12 for the same task to
                // the task's serial executor.
                val task = target as DeferredTask
                (task.executor as SerialExecutor).execute(TaskAction(task, 12))
            }

            10 -> {
                val resizer = target as PanelResizer
                val params: ViewGroup.LayoutParams? = resizer.binding?.root?.getLayoutParams()
                params?.height = resizer.height
                resizer.binding?.root?.setLayoutParams(params)
            }

            11 -> {
                (target as UpdateTask).perform()
            }

            12 -> {
                val registry = (target as AnalyticsDispatcher).listeners
                val holders = registry.holders
                // Iterating a CopyOnWriteArraySet walks a snapshot, so the clear() after the loop
                // cannot disturb it. Every holder is marked released, but the callback fires only
                // for holders with pending changes, each getting its built flags.
                for (holder in holders as CopyOnWriteArraySet<ListenerHolder>) {
                    holder.released = true
                    if (holder.hasChanges) {
                        val flags = holder.flagsBuilder.build()
                        val listener = holder.listener
                        registry.callback.onRelease(listener, flags)
                    }
                }
                holders.clear()
                // Set after the set is emptied, so the registry counts as released only once every
                // holder has been handled.
                registry.released = true
            }

            13 -> {
                (target as CarouselLayoutManager).t0()
            }

            14 -> {
                val writer = target as PendingKeyWriter
                var map: Map<*, *>? = null
                (writer.scheduledWrite as AtomicReference<Any?>).set(null)
                // Locks are taken in a fixed order, first the writer and then the key map inside
                // it; the file write below happens after both are released.
                synchronized(writer) {
                    val keyMap = writer.keyMap as AtomicMarkableReference<KeyValueMap>
                    // The mark gates the write: if the map is unmarked, map stays null and nothing
                    // is written.
                    if (keyMap.isMarked) {
                        val keyValues = keyMap.reference
                        synchronized(keyValues) {
                            // Copied into a new HashMap under the map's own lock, then wrapped
                            // read-only, so later changes to the live keys do not reach this
                            // write.
                            map = Collections.unmodifiableMap(HashMap(keyValues.keys))
                        }
                        // Keeps the same map but clears its mark, so the next run writes again
                        // only if the map is marked once more.
                        keyMap.set(keyMap.reference, false)
                    }
                }
                if (map != null) {
                    val writeTarget = writer.writeTarget as WriteTarget
                    (writeTarget.writer as KeyFileWriter).writeKeys(writeTarget.fileId as String, map, writer.keyScope)
                }
            }

            15 -> {
                val factory = target as CreativeFactory
                // A factory that already reached FINISHED is left alone; otherwise it is set to
                // EXPIRED before the timeout AdException is passed to d.a.
                if (factory.g != CreativeFactory.TimeoutState.FINISHED) {
                    factory.g = CreativeFactory.TimeoutState.EXPIRED
                    val exception = AdException("SDK internal error", "Creative factory Timeout")
                    factory.d.a(exception)
                }
            }

            16 -> {
                val activity = target as Activity
                // A finishing activity is never recreated, on any API level.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // API 28 and above always take the plain recreate.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the activity is relaunched through the reflected method.
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod = androidx.core.app.d_2.f
                        // The reflective path is tried only if, on 26 and 27, relaunchMethod is
                        // present, and at least one of d_2.e and d_2.d is non-null; when these
                        // checks fail, control goes straight to the plain recreate at the end.
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (androidx.core.app.d_2.e != null || androidx.core.app.d_2.d != null)
                        ) {
                            try {
                                // If either value read from the activity is null, the inner blocks
                                // are skipped and the plain recreate at the end runs instead.
                                val token = androidx.core.app.d_2.c.get(activity)
                                if (token != null) {
                                    val activityThread = androidx.core.app.d_2.b.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = androidx.core.app.c_2(activity)
                                        // The callbacks are registered before the relaunch and
                                        // handed, with the token, to the first posted PairedTask.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = androidx.core.app.d_2.g
                                        handler.post(PairedTask(8, callbacks, token))
                                        try {
                                            if (needsRelaunch) {
                                                // Called on the activityThread object with the token
                                                // followed by eight fixed arguments; on API levels
                                                // below 26, this branch calls activity.recreate()
                                                // instead.
                                                relaunchMethod.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Sits in finally, so this second PairedTask with the
                                            // application and callbacks is posted even when the
                                            // invoke throws.
                                            handler.post(PairedTask(9, application, callbacks))
                                        }
                                        // Returns so the fallback recreate below does not run a
                                        // second time after a successful reflective path.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                        activity.recreate()
                    }
                }
            }

            17 -> {
                val owner = target as N_2
                val resumed = owner.b
                val registry = owner.f
                // ON_PAUSE is dispatched through registry.f only when owner.b is zero, and c is
                // set at the same time.
                if (resumed == 0) {
                    owner.c = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs owner.a to be zero and c to be set, so a stop is dispatched only
                // after a pause has already been recorded in c; d is then set.
                if (owner.a == 0 && owner.c) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }

            18 -> {
                val tracker = target as CreativeVisibilityTracker
                // The view is held weakly; when it is gone, tracking ends through tracker.b() at
                // the bottom of this branch.
                val view = tracker.c.get() as View?
                if (view != null) {
                    val checkers = tracker.d
                    val allTracked = checkers.all { (it as VisibilityChecker).a.c }
                    val continueTracking = tracker.h
                    // When every checker has already reported and tracker.h is false, the branch
                    // returns without measuring or rescheduling.
                    if (allTracked && !continueTracking) {
                        return
                    }
                    for (checker in checkers as ArrayList<VisibilityChecker>) {
                        var collapsed = false
                        // Cleared before each checker, so the reschedule test after the loop sees
                        // true only if something set it again during the loop.
                        tracker.i = false
                        val exposureChecker = checker.b
                        exposureChecker.a = WeakReference(view)
                        var exposure = ViewExposure()
                        view.getDrawingRect(exposureChecker.b)
                        val obstructions = exposureChecker.c as ArrayList<Rect>
                        obstructions.clear()
                        // Exposure is measured only for a shown view with window focus and
                        // non-zero alpha; otherwise the empty ViewExposure built above is
                        // reported.
                        if (view.isShown && view.hasWindowFocus() && view.alpha != 0.0f) {
                            val parentVisited = exposureChecker.d(view.parent as ViewGroup?, view)
                            val visibleRect = Rect(exposureChecker.b)
                            if (!visibleRect.isEmpty) {
                                var pieces = ArrayList<Rect>()
                                var remaining = ArrayList<Rect>()
                                pieces.add(exposureChecker.b)
                                val iterator = obstructions.iterator()
                                // Each obstruction is passed with the current pieces to
                                // ViewExposureChecker.c, which fills remaining; the two lists then
                                // swap roles. If remaining ever comes back empty, the visible box
                                // becomes an empty Rect and collapsed stays false.
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        // After the last obstruction, the bounding union of the
                                        // leftover pieces becomes the new visible box.
                                        var union = Rect()
                                        for (index in 0 until pieces.size) {
                                            val piece = pieces[index]
                                            if (index == 0) {
                                                union = piece
                                            } else {
                                                union.union(piece)
                                            }
                                        }
                                        if (visibleRect != union) {
                                            exposureChecker.b = union
                                            val size = obstructions.size
                                            var removed = 0
                                            // Compacts the obstruction list in place: obstructions
                                            // that miss the union are counted in removed, and each
                                            // later entry shifts down by that count, clipped to
                                            // the union when it sticks out. Example: for [A, B, C]
                                            // with B missing, removed is 1, C moves to index 1,
                                            // and subList(2, 3) is cleared.
                                            for (position in 0 until size) {
                                                val obstruction = obstructions[position]
                                                val clipped = Rect(union)
                                                if (clipped.intersect(obstruction)) {
                                                    if (!union.contains(obstruction)) {
                                                        obstructions[position - removed] = clipped
                                                    } else if (removed > 0) {
                                                        obstructions[position - removed] = obstruction
                                                    }
                                                } else {
                                                    removed++
                                                }
                                            }
                                            if (removed > 0) {
                                                val start = size - removed
                                                obstructions.subList(start, removed + start).clear()
                                            }
                                        }
                                        collapsed = true
                                        break
                                    }
                                    ViewExposureChecker.c(iterator.next(), pieces, remaining, 0)
                                    pieces.clear()
                                    if (remaining.isEmpty()) {
                                        exposureChecker.b = Rect()
                                        break
                                    }
                                    val swap = remaining
                                    remaining = pieces
                                    pieces = swap
                                }
                            }
                            LogUtil.f(
                                2,
                                "ViewExposureChecker",
                                "exposure: visitParent " + parentVisited + " collapseBox " + collapsed
                            )
                            if (parentVisited && collapsed) {
                                val uncovered: ArrayList<Rect>
                                if (obstructions.isEmpty()) {
                                    uncovered = ArrayList()
                                } else {
                                    var pending = ArrayList<Rect>(obstructions)
                                    var next = ArrayList<Rect>()
                                    uncovered = ArrayList()
                                    val comparator = SelectableComparator(14)
                                    // Greedy pass: sort the pending rects, keep the first one,
                                    // then let ViewExposureChecker.c in mode 1 fill next from the
                                    // rest, and repeat until nothing is pending.
                                    while (pending.size > 0) {
                                        Collections.sort(pending, comparator)
                                        val first = pending[0]
                                        uncovered.add(first)
                                        ViewExposureChecker.c(first, pending, next, 1)
                                        val cleared = ArrayList<Rect>(pending)
                                        cleared.clear()
                                        pending = next
                                        next = cleared
                                    }
                                }
                                val width = view.width
                                val viewArea = (view.height * width).toFloat()
                                val visibleWidth = exposureChecker.b.width()
                                val visibleArea = (exposureChecker.b.height() * visibleWidth).toFloat()
                                var coveredArea = 0.0f
                                for (rect in uncovered) {
                                    val rectWidth = rect.width()
                                    coveredArea += (rect.height() * rectWidth).toFloat()
                                }
                                val visibleBox = exposureChecker.b
                                exposure = ViewExposure(0)
                                // The share is (visible box area minus the areas of the uncovered
                                // rects) divided by the full view area. Example: a 100×100 view
                                // with a 100×50 box and one 20×10 rect gives (5000 − 200) / 10000
                                // = 0.48.
                                exposure.a = (visibleArea - coveredArea) / viewArea
                                exposure.b = visibleBox
                                exposure.c = uncovered
                            }
                        }
                        LogUtil.f(2, "VisibilityChecker", exposure.toString())
                        val type = NativeEventTracker.EventType.IMPRESSION
                        val option = checker.a
                        val isImpression = type.equals(type)
                        val minimum = option.b
                        val visible: Boolean
                        if (!isImpression && type != NativeEventTracker.EventType.OMID) {
                            visible = exposure.a * 100.0f >= minimum
                        } else {
                            val globalRect = checker.c
                            // Without focus, a shown state or a global visible rect, the checker
                            // reports not visible.
                            if (!(view.isShown && view.hasWindowFocus()) || !view.getGlobalVisibleRect(globalRect)) {
                                visible = false
                            } else {
                                val parent = view.parent
                                // A view with no parent, no grandparent, or a non-positive width
                                // or height also counts as not visible.
                                if (parent == null || parent.parent == null || view.width <= 0 || view.height <= 0) {
                                    visible = false
                                } else {
                                    val widthDips = Dips.b(globalRect.width(), view.context)
                                    // The Dips.b values of the global rect's width and height are
                                    // multiplied, truncated to Long and compared with option.b.
                                    visible = (Dips.b(globalRect.height(), view.context) * widthDips).toLong() >= minimum
                                }
                            }
                        }
                        val firstTimeVisible: Boolean
                        if (visible) {
                            // option.d records when the view was first seen visible during this
                            // tracking; a later invisible pass does not reset it.
                            if (option.d == Long.MIN_VALUE) {
                                option.d = SystemClock.uptimeMillis()
                            }
                            // Fires once the visible time reaches option.a, and firstTimeVisible
                            // is true only on the first such pass because option.c latches.
                            // Example: with a of 1000 and d set at 5000, a pass at 5200 gives
                            // false and a pass at 6000 gives true, once.
                            if (option.d != Long.MIN_VALUE && SystemClock.uptimeMillis() - option.d >= option.a) {
                                firstTimeVisible = !option.c
                                option.c = true
                            } else {
                                firstTimeVisible = false
                            }
                        } else {
                            firstTimeVisible = false
                        }
                        val result = VisibilityTrackerResult(exposure, visible, firstTimeVisible)
                        val listener = tracker.g
                        if (listener != null) {
                            listener.a(result)
                        }
                    }
                    val allTrackedAfter = checkers.all { (it as VisibilityChecker).a.c }
                    // No reschedule when every checker is done and tracker.h is false, or when
                    // tracker.i was set during the loop.
                    if (allTrackedAfter && !continueTracking || tracker.i) {
                        return
                    }
                    tracker.i = true
                    // Marks a pending repost and runs tracker.e again after 200 ms on tracker.f.
                    tracker.f.postDelayed(tracker.e, 200L)
                    return
                }
                tracker.b()
            }

            19 -> {
                (target as HTMLCreative).b.a(TrackingEvent.Events.CLICK)
            }

            20 -> {
                ActivityLifecycleListener.c(target as String)
            }

            21 -> {
                ElroNex.U(target as ElroNex)
            }

            22 -> {
                val editText: View = target as EditText
                // Focus is requested now, and the keyboard is shown in a later posted TaskRunner
                // of kind 29, which reaches the else branch below.
                editText.requestFocus()
                editText.post(TaskRunner(editText, 29))
            }

            23 -> {
                val store = target as StringQueueStore
                // Holding the queue's lock keeps other code that locks the queue from changing it
                // while it is joined.
                synchronized(store.queue as ArrayDeque<*>) {
                    val editor = (store.preferences as SharedPreferences).edit()
                    val key = store.key as String
                    val builder = StringBuilder()
                    // A separator follows every entry, including the last: a queue of "a" and "b"
                    // with separator "," is stored as "a,b,". An empty queue is stored as an empty
                    // string.
                    for (entry in store.queue as ArrayDeque<String>) {
                        builder.append(entry)
                        builder.append(store.separator as String)
                    }
                    // commit() writes synchronously, so this thread waits until the preferences
                    // are saved.
                    editor.putString(key, builder.toString()).commit()
                }
            }

            24 -> {
                val request = target as J_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.action + " finishing.")
                // trySetResult completes the pending task with null and has no effect if the task
                // was already completed.
                request.b.trySetResult(null)
            }

            25 -> BannerStandard.c(target as BannerStandard)
            26 -> (target as k8).c()
            27 -> (target as ti).a()
            28 -> z7_2.a(target as z7_2)

            else -> {
                // Reached by kind 29 and by any other unlisted kind, so the target must be a View.
                val view = target as View
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                view.context.getSystemService(InputMethodManager::class.java).showSoftInput(view, 1)
            }
        }
    }
}
