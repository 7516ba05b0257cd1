/*
 * Runs one of twenty numbered UI actions, or opens an instrument for any other number, on the
 * object held as target, so one Runnable type serves many callers. The kind fixed at construction
 * decides both which branch runs and what type target is cast to; a mismatch throws
 * ClassCastException when run. Several branches share one pattern: they replace a binding root's
 * height with a stored value and set the layout params again so the view lays out anew. Others
 * finish deferred work such as a one-shot callback, a font load or web view setup.
 */
package de.oblefen.net.depots

import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import app.brokerage.BaseBindingFragment
import app.support.BisonBaseFragment
import common.BindingHeightController
import common.TraceLabels
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.solremex.SolreMexMainFragment
import de.oblefen.net.ui.activity.MainActivity
import de.oblefen.net.ui.error.ErrorConstraintLayout
import helpers.AndroidContextHolder
import navigation.InstrumentNavigator
import org.prebid.mobile.LogUtil
import org.prebid.mobile.rendering.listeners.WebViewDelegate
import org.prebid.mobile.rendering.models.AbstractCreative
import org.prebid.mobile.rendering.models.HTMLCreative
import org.prebid.mobile.rendering.mraid.methods.MraidResize
import org.prebid.mobile.rendering.views.webview.PrebidWebViewBase
import org.prebid.mobile.rendering.views.webview.WebViewBase
import tasks.TaskRunnable
import de.oblefen.net.R

/**
 * Runnable that performs one of several posted UI actions, chosen by [kind].
 */
class DepotUiRunnable(val target: Any?, val kind: Int) : Runnable {

    /**
     * Builds the kind 13 action for the given web view.
     */
    constructor(s: String, webView: WebViewBase) : this(webView, 13)

    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 resizes the overview fragment to its stored viewHeight.
                val fragment = target as DepotCustomSecuritiesOverviewFragment
                val layoutParams: ViewGroup.LayoutParams? = fragment.binding.root.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = fragment.viewHeight
                }
                // Setting the params through the setter makes the recycler view lay out again with
                // the new height.
                fragment.binding.recyclerView.layoutParams = layoutParams
            }
            1 -> {
                // Kinds 1, 10, 11 and 19 repeat this on different owners. With a null binding both
                // steps are skipped; otherwise the height is replaced and the params are set again
                // so the change takes effect.
                val fragment = target as DepotsMainFragment
                val layoutParams = fragment.binding?.root?.layoutParams
                layoutParams?.height = fragment.contentHeight
                fragment.binding?.root?.layoutParams = layoutParams
            }
            2 -> SolreMexMainFragment.runPostedAction(target as SolreMexMainFragment)
            3 -> {
                // Only an ImageView in f is changed, by showing the transparent color; any other
                // view is left as it is.
                val closeView = (target as MraidResize).f
                if (closeView is ImageView) {
                    closeView.setImageResource(android.R.color.transparent)
                }
            }
            4 -> {
                val holder = target as e.l_2
                // The stored runnable runs at most once: it is cleared after running, so running
                // this action again does nothing.
                val runnable = holder.b
                if (runnable != null) {
                    runnable.run()
                    holder.b = null
                }
            }
            5 -> e.p_2.a(target as e.p_2)
            6 -> {
                val orchestrator = target as V2.A_2
                val delegate = orchestrator.b as f4.c_2?
                delegate?.b(orchestrator.c as f4.b_2?, orchestrator.d as View?, true)
            }
            7 -> (target as ed.i0_2?)?.l(null)
            8 -> (target as ViewGroup).findViewById<LinearLayout>(R.id.bottom_bar).removeAllViews()
            9 -> {
                val loader = target as m0.m_2
                // Kind 9 checks h under the lock on d and returns without loading anything when h
                // is null.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    // The info from c() carries a result code in e; any non-zero value, 2
                    // included, ends in the exception below and the failure path.
                    val fontInfo = loader.c()
                    val resultCode = fontInfo.e
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Each trace section is closed in a finally block, so every beginSection is
                    // matched even when building the typeface or reading the file throws.
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.a
                        val fonts = arrayOf(fontInfo)
                        Trace.beginSection(TraceLabels.sectionLabel("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            M.f_2.a.k(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = AndroidContextHolder.mapFile(loader.a, fontInfo.a)
                        // Both the typeface and the mapped file are required; if either one is
                        // missing, the load is reported as an error.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            q1.h_2(typeface, q1.e_2.s(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The result reaches h under the same lock, and only if h is still set at that
                    // point.
                    synchronized(loader.d) {
                        loader.h?.C(metadataRepo)
                    }
                    // a() is called after success and after failure alike.
                    loader.a()
                } catch (throwable: Throwable) {
                    synchronized(loader.d) {
                        loader.h?.B(throwable)
                    }
                    loader.a()
                }
            }
            10 -> {
                val fragment = target as BisonBaseFragment<*>
                val layoutParams = fragment.binding?.root?.layoutParams
                layoutParams?.height = fragment.viewHeight
                fragment.binding?.root?.layoutParams = layoutParams
            }
            11 -> {
                val controller = target as BindingHeightController
                val layoutParams = controller.binding?.root?.layoutParams
                layoutParams?.height = controller.viewHeight
                controller.binding?.root?.layoutParams = layoutParams
            }
            12 -> {
                val webView = target as PrebidWebViewBase
                try {
                    // A failure in e() is logged with its stack trace and not rethrown out of
                    // run().
                    webView.e()
                } catch (exception: Exception) {
                    LogUtil.c(webView.a, "initMraidExpanded failed: " + Log.getStackTraceString(exception))
                }
            }
            13 -> {
                val delegate: WebViewDelegate? = (target as WebViewBase).f.e
                if (delegate != null) {
                    // The delegate must be an HTMLCreative here; any other type throws
                    // ClassCastException.
                    val creative: AbstractCreative = delegate as HTMLCreative
                    // After the call on c.g, a kind 19 TaskRunnable for the creative is posted to
                    // its web view, so that step runs on a later pass of the view's message queue.
                    creative.c.g.c()
                    (creative.g as PrebidWebViewBase).post(TaskRunnable(creative, 19))
                }
            }
            14 -> {
                val tracker = target as S3.f_2
                // Kind 14 clears c before choosing the next step.
                tracker.c = false
                val behavior = tracker.e as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // If a drag helper exists and its g() returns true, tracker.a is called with b.
                // Otherwise x(b) is called only when h equals 2, and in any other state nothing
                // happens.
                if (dragHelper != null && dragHelper.g()) {
                    tracker.a(tracker.b)
                } else if (behavior.h == 2) {
                    behavior.x(tracker.b)
                }
            }
            15 -> (target as ErrorConstraintLayout).visibility = View.GONE
            16 -> (target as r4.c_2).t(true)
            17 -> {
                val delegate = target as r4.h_2
                // The popup state is read once, so t and m receive the same value.
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
            }
            18 -> (target as TextInputLayout).requestLayout()
            19 -> {
                val fragment = target as BaseBindingFragment<*>
                val layoutParams = fragment.binding?.root?.layoutParams
                layoutParams?.height = fragment.viewHeight
                fragment.binding?.root?.layoutParams = layoutParams
            }
            else -> {
                // Any kind outside 0 to 19 opens target as an Instrument; without a MainActivity
                // instance nothing happens.
                val activity = MainActivity.instance
                if (activity != null) {
                    InstrumentNavigator.openInstrument(activity, target as Instrument, null)
                }
            }
        }
    }
}
