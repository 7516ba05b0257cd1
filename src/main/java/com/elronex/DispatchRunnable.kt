/*
 * Runs one of 26 deferred actions, chosen by the integer kind given at construction, against the
 * stored target and argument. Each branch casts target and argument to the types that branch
 * needs, so a kind paired with objects of other types fails with a ClassCastException when the
 * runnable runs, not when it is built. Most branches forward to one call elsewhere. The longer
 * ones track video progress, set up a progressive loader's seek state, cancel tagged work found by
 * a database query, or format a date-field error. The companion helpers serve single branches.
 */
package com.elronex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.AsyncTask
import android.os.CancellationSignal
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity
import androidx.room.Q
import androidx.room.U_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import com.elronex.banner.AppBannerCarouselAdapter
import com.elronex.banner.AppBannerModule
import com.elronex.chat.ChatView
import com.elronex.listener.SubscribedCallbackListener
import com.elronex.listener.SubscribedListener
import com.elronex.manager.SubscriptionManagerHMS
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.datepicker.A_2
import com.google.android.material.datepicker.c_2
import com.google.android.material.datepicker.x_2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.j_2
import com.google.firebase.messaging.q_2
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.internal.k8

import coroutine.dispatch.CancellableContinuation

import news.NewsOverviewFragment

import java.util.ArrayList
import java.util.Date
import java.util.UUID

import continuation.Dispatcher
import continuation.PendingContinuation

import org.prebid.mobile.LogUtil
import org.prebid.mobile.rendering.listeners.AdIdFetchListener
import org.prebid.mobile.rendering.utils.helpers.AdIdManager
import org.prebid.mobile.rendering.video.AdViewProgressUpdateTask
import org.prebid.mobile.rendering.video.ExoPlayerView
import org.prebid.mobile.rendering.video.VideoCreativeView
import org.prebid.mobile.rendering.video.VideoPlayerView
import org.prebid.mobile.rendering.views.webview.mraid.BaseJSInterface

import activity.BackDispatcher
import activity.BackHandlingActivity
import extractor.FixedDurationSeekInfo
import extractor.SeekInfo
import image.ImageBinder
import logging.LogHelpers
import media.ProgressiveLoader
import perf.PerfPreferenceCache
import androidx.work.scheduler.IdWrapper
import trackers.StateTracker
import tracking.StateListener
import work.ExecutionTracker
import app.bridge.Quota
import work.WorkRuntime
import workspec.SdkRegistry
import workspec.WorkLauncher

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on [target] with [argument].
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Each call executes exactly one branch and returns nothing. Any kind outside 0 to 24,
     * including a negative one, falls to the else branch and is treated as a PerfPreferenceCache
     * setup.
     */
    override fun run() {
        when (kind) {
            0 -> ElroNex.o(target as ElroNex, argument as SharedPreferences)
            1 -> ElroNex.e(target as ElroNex, argument as SubscribedListener)
            2 -> AppBannerCarouselAdapter.ElronexInterface.c(
                target as AppBannerCarouselAdapter.ElronexInterface, argument as String
            )
            3 -> AppBannerModule.k(target as AppBannerModule, argument as String)
            4 -> ChatView.d(target as WebView, argument as String)
            5 -> SubscriptionManagerHMS.b(
                target as SubscriptionManagerHMS, argument as SubscribedCallbackListener
            )

            // The error text is assembled by the helper from the input layout held in the target
            // and the date format passed as the argument.
            6 -> dispatchSetError(
                target as c_2,
                argument as String
            )

            7 -> (target as j_2).a(argument as Intent)
            // The task source is always completed, with either q_2.a()'s value or the exception it
            // threw, so waiters on its task are not left hanging.
            8 -> setTaskResult(
                target as q_2, argument as TaskCompletionSource<Any>
            )

            9 -> StartAppAd.c(target as StartAppAd, argument as Activity)
            10 -> (target as k8).b(argument as Boolean)
            11 -> BackHandlingActivity.`_access$addObserverForBackInvoker`(
                target as FragmentActivity, argument as BackDispatcher
            )

            12 -> (target as CancellableContinuation).resume(argument as NewsOverviewFragment)
            13 -> {
                val task = target as AdIdManager.FetchAdIdInfoTask
                // A fetch that has already finished is left alone and its listener gets no
                // callback; the listener is notified only after a cancel is issued.
                if (task.status != AsyncTask.Status.FINISHED) {
                    LogUtil.f(3, "AdIdManager", "Canceling advertising id fetching")
                    task.cancel(true)
                    (argument as AdIdFetchListener).a()
                }
            }
            14 -> {
                val tracker = target as ExecutionTracker
                val workId = argument as SdkRegistry
                // Listeners are walked while holding the tracker's lock, so code that takes the
                // same lock cannot change the list mid-iteration. Every listener is told that this
                // work id did not execute, by passing false.
                synchronized(tracker.lock) {
                    for (listener in tracker.listeners) {
                        listener.onExecuted(workId, false)
                    }
                }
            }
            15 -> {
                val view = argument as VideoCreativeView
                val task = target as AdViewProgressUpdateTask
                try {
                    // With no player view attached, the branch returns without touching the stored
                    // position.
                    val videoPlayerView: VideoPlayerView = view.videoPlayerView ?: return
                    val currentPosition = videoPlayerView.currentPosition
                    val vastDuration = task.h
                    val videoDuration = task.c
                    // A VAST duration of -1 disables this cut-off. For example, a VAST duration of
                    // 15000 ms and a position of 15200 ms stop playback even if the video itself
                    // runs longer.
                    if (vastDuration != -1L && currentPosition >= vastDuration) {
                        LogUtil.f(
                            3, VideoCreativeView::class.java.name,
                            "VAST duration reached, video interrupted. VAST duration:" + task.h +
                                " ms, Video duration: " + videoDuration + " ms"
                        )
                        val exoPlayerView = videoPlayerView as ExoPlayerView
                        exoPlayerView.o()
                        exoPlayerView.A.v()
                    }
                    // A reported position of 0 after progress has already been recorded stores the
                    // full video duration instead. For example, a stored 14000 with a 0 reading
                    // becomes 15000 for a 15000 ms video.
                    if (currentPosition == 0L && task.a > 0L) {
                        task.a = videoDuration
                        return
                    }
                    task.a = currentPosition
                } catch (e: Exception) {
                    LogHelpers.logError(
                        e,
                        StringBuilder("Getting currentPosition from VideoCreativeView  failed: "),
                        "AdViewProgressUpdateTask"
                    )
                }
            }

            16 -> {
                val task = argument as Runnable
                val executor = target as U_2
                try {
                    task.run()
                } finally {
                    executor.a()
                }
            }
            17 -> ((target as IdWrapper).launcher as WorkLauncher).process(argument as Quota, 3)
            18 -> (target as PendingContinuation).resumeOn(argument as Dispatcher, Unit)
            19 -> {
                val t = target as BaseJSInterface
                // The caller's Rect is filled in place and the boolean result is discarded, so the
                // caller reads the visible bounds from its own Rect.
                t.c.getGlobalVisibleRect(argument as Rect)
            }

            20 -> (target as BaseJSInterface).d.e(argument as String)

            // The tracker's current state is read once and the same value is passed to every
            // listener.
            21 -> invokeAll(target as List<StateListener>, (argument as StateTracker).currentState)
            22 -> ImageBinder.cancelById(target as WorkRuntime, (argument as UUID).toString())
            23 -> {
                val runtime = argument as WorkRuntime
                // Each id returned by the query is cancelled separately. An empty result cancels
                // nothing.
                for (id in findNotFinishedWorkId(target as WorkDatabase)) {
                    ImageBinder.cancelById(runtime, id)
                }
            }

            24 -> {
                val loader = target as ProgressiveLoader
                val icyHeaders: IcyHeaders? = loader.icyHeaders
                val seekInfo = argument as SeekInfo
                // When ICY headers are present, the stored seek info is replaced by a
                // fixed-duration one. The duration and seekability below are still read from the
                // argument's seek info.
                loader.seekInfo = if (icyHeaders == null) seekInfo else FixedDurationSeekInfo(-9223372036854775807L)
                loader.durationUs = seekInfo.durationUs()
                // The stream counts as live only when the loader's length is -1 and the seek info
                // reports the same constant duration used above.
                val isLive = loader.length == -1L && seekInfo.durationUs() == -9223372036854775807L
                loader.isLive = isLive
                loader.dataType = if (isLive) 7 else 1
                loader.listener.onInfoRefreshed(loader.durationUs, seekInfo.isSeekable(), loader.isLive)
                // prepare() runs only on the first refresh, and later refreshes just update the
                // fields and notify the listener.
                if (!loader.prepared) {
                    loader.prepare()
                }
            }
            else -> {
                val cache = target as PerfPreferenceCache
                val context = argument as Context?
                if (cache.sharedPreferences == null && context != null) {
                    cache.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
        }
    }

    companion object {
        /**
         * Builds a three-line error of invalid-date text, the expected format, and an example made
         * from a date formatted by target.c. Spaces become non-breaking spaces so neither the
         * format nor the example wraps mid-line.
         */
        private fun dispatchSetError(target: c_2, message: String) {
            val inputView: TextInputLayout = target.a
            val context = inputView.context
            val invalidDate = context.getString(2131952379)
            val dateFormat = String.format(
                context.getString(2131952381),
                message.replace(' ', '\u00a0')
            )
            val exampleTemplate = context.getString(2131952380)
            val date = Date(A_2.d().timeInMillis)
            val dateExample = String.format(
                exampleTemplate,
                target.c.format(date).replace(' ', '\u00a0')
            )
            inputView.error = "$invalidDate\n$dateFormat\n$dateExample"
            val x = target as x_2
            x.j.error
            x.k.javaClass
            x.i.a()
        }

        private fun setTaskResult(target: q_2, result: TaskCompletionSource<Any>) {
            try {
                result.setResult(target.a())
            } catch (e: Exception) {
                result.setException(e)
            }
        }

        /**
         * Listeners are called in list order. An exception from one stops the rest from being
         * called.
         */
        private fun invokeAll(
            listeners: List<StateListener>,
            message: Any?
        ) {
            for (listener in listeners) {
                listener.onStateChanged(message)
            }
        }

        /**
         * Returns the ids of work specs tagged offline_ping_sender_work whose state is not one of
         * the excluded values. The tag is bound to the query's only placeholder, index 1.
         */
        private fun findNotFinishedWorkId(workDatabase: WorkDatabase): List<String> {
            val schedulerDao = workDatabase.g()
            schedulerDao.javaClass
            val selQuery = Q.a(
                1,
                "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)"
            )
            selQuery.t(1, "offline_ping_sender_work")
            val db = schedulerDao.database as WorkDatabase_Impl
            db.assertNotSuspendingTransaction()
            val c = db.query(selQuery, null as CancellationSignal?)
            try {
                // The list is sized from the cursor's row count, so it does not grow while rows
                // are read.
                val idList = ArrayList<String>(c.count)
                while (c.moveToNext()) {
                    idList.add(c.getString(0))
                }
                return idList
            } finally {
                c.close()
                selQuery.release()
            }
        }
    }
}
