/*
 * Routes many unrelated library callback interfaces through one class: each instance holds a
 * target object and an integer kind, and most methods cast the target to the type their behaviour
 * needs. Where one interface method serves several behaviours, it branches on kind, with an else
 * arm as the default. The methods never call one another and share only the two immutable
 * constructor fields. The creator must therefore pair each kind with a target of the matching
 * type, or the cast throws ClassCastException. Most methods hand off to static helpers. The longer
 * bodies build IME content payloads, interstitial obstructions and VAST video and companion
 * creative models inline.
 */
package app.callback

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentResultListener

import appcompat.ContentReceiverView

import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapters.PrebidMaxMediationAdapter
import com.elronex.ElroNex
import com.elronex.listener.SessionListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.H_2
import com.google.firebase.messaging.J_2
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.ObjectConstructor
import com.startapp.sdk.internal.ma_2
import com.startapp.sdk.internal.r7
import com.startapp.sdk.internal.y7_2

import compat.ContentCompat

import de.oblefen.net.depots.DepotOverviewFragment as DepotListFragment
import de.oblefen.net.depots.DepotsMainFragment as DepotTabsFragment
import de.oblefen.net.finapi.FinApiBankSearchFragment
import de.oblefen.net.finapi.InvestmentPortfolioFragment
import de.oblefen.net.solremex.SolreMexMainFragment

import extractor.FlacStreamMetadata
import extractor.SeekTimestampConverter

import functions.ValueConsumer

import inputconnection.OnCommitContentListener

import inputcontent.InputContentInfoCompatImpl

import java.io.IOException
import java.lang.reflect.Constructor
import java.util.concurrent.ScheduledFuture

import org.prebid.mobile.LogUtil
import org.prebid.mobile.api.data.AdFormat
import org.prebid.mobile.api.data.InitializationStatus
import org.prebid.mobile.api.rendering.InterstitialView
import org.prebid.mobile.api.rendering.PrebidDisplayView
import org.prebid.mobile.configuration.AdUnitConfiguration
import org.prebid.mobile.rendering.errors.VastParseError
import org.prebid.mobile.rendering.interstitial.DialogEventListener
import org.prebid.mobile.rendering.listeners.SdkInitializationListener
import org.prebid.mobile.rendering.models.AbstractCreative
import org.prebid.mobile.rendering.models.CreativeModel
import org.prebid.mobile.rendering.models.CreativeModelMakerBids
import org.prebid.mobile.rendering.models.CreativeModelsMaker
import org.prebid.mobile.rendering.models.CreativeModelsMakerVast
import org.prebid.mobile.rendering.models.CreativeVisibilityTracker
import org.prebid.mobile.rendering.models.HTMLCreative
import org.prebid.mobile.rendering.models.TrackingEvent
import org.prebid.mobile.rendering.models.internal.InternalFriendlyObstruction
import org.prebid.mobile.rendering.models.internal.VastExtractorResult
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerResult
import org.prebid.mobile.rendering.networking.tracking.TrackingManager
import org.prebid.mobile.rendering.parser.AdResponseParserVast
import org.prebid.mobile.rendering.utils.broadcast.local.EventForwardingLocalBroadcastReceiver
import org.prebid.mobile.rendering.utils.helpers.Utils
import org.prebid.mobile.rendering.video.OmEventTracker
import org.prebid.mobile.rendering.video.VideoAdEvent
import org.prebid.mobile.rendering.video.VideoCreative
import org.prebid.mobile.rendering.video.VideoCreativeModel
import org.prebid.mobile.rendering.video.vast.AdVerifications
import org.prebid.mobile.rendering.video.vast.Ad_2
import org.prebid.mobile.rendering.video.vast.ClickTracking
import org.prebid.mobile.rendering.video.vast.Companion
import org.prebid.mobile.rendering.video.vast.Creative
import org.prebid.mobile.rendering.video.vast.Extension
import org.prebid.mobile.rendering.video.vast.Impression
import org.prebid.mobile.rendering.video.vast.Tracking
import org.prebid.mobile.rendering.views.webview.PrebidWebViewBase

import results.ResultCallback

import rxandroid.AndroidSchedulers

import sqlite.OpenHelper
import sqlite.OpenHelperCallback
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory

import sqliteframework.FrameworkOpenHelper

import tabs.Tab
import tabs.TabConfigurationStrategy

import tasks.BackgroundTicker
import tasks.BackgroundTickerStep
import tasks.BackgroundWatcher
import tasks.BackgroundWatcherStep

import util.Util

import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoBuilderImpl
import viewcompat.ViewCompat
import de.oblefen.net.R

/**
 * Shared callback implementation: [kind] selects which behaviour a callback performs
 * and [target] is the object that behaviour acts on.
 */
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    Continuation<Any?, Any?>, ValueConsumer,
    EventForwardingLocalBroadcastReceiver.EventForwardingBroadcastListener, SeekTimestampConverter,
    CreativeVisibilityTracker.VisibilityTrackerListener, SdkInitializationListener, SessionListener,
    OnCompleteListener<Any?>, ObjectConstructor<Any?>, r7, OnUserEarnedRewardListener, FragmentResultListener,
    TabConfigurationStrategy, OnCommitContentListener, ResultCallback, OpenHelperFactory, Qa.a_2 {

    /**
     * Passes the target and the input straight to the static a of ma_2; a non-Throwable input
     * fails at the cast.
     */
    override fun a(o: Any?): Any? {
        return ma_2.a(target as ma_2, o as Throwable)
    }

    /**
     * Identity mapping: the input is returned unchanged, including null.
     */
    override fun apply(o: Any?): Any? {
        return o
    }

    /**
     * Kind 23 sends the map to the bank-search handler and every other kind to the portfolio
     * handler; a result that is not a Map throws at the cast.
     */
    override fun onResult(o: Any?) {
        when (kind) {
            23 -> FinApiBankSearchFragment.handleResult(target as FinApiBankSearchFragment, o as Map<*, *>)
            else -> InvestmentPortfolioFragment.handleResult(target as InvestmentPortfolioFragment, o as Map<*, *>)
        }
    }

    /**
     * Converts microseconds to a sample index by multiplying before dividing, which keeps
     * sub-second precision. For example, 1,500,000 µs at 44,100 Hz gives 66,150, where dividing
     * first would give 44,100. The result is passed to constrainValue with bounds 0 and
     * totalSamples - 1, so with 50,000 samples a computed 88,200 is bounded to 49,999.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * Kind 16 allocates the class through Gson's UnsafeAllocator, so no constructor runs. Any
     * other kind calls the no-argument Constructor, whose exceptions propagate to the caller.
     */
    override fun construct(): Any? {
        return when (kind) {
            16 -> UnsafeAllocator.INSTANCE.newInstance(target as Class<*>)
            else -> (target as Constructor<*>).newInstance()
        }
    }

    /**
     * Reacts only to the exact close action string; calling equals on the literal means a null s
     * is simply ignored.
     */
    override fun d(s: String?) {
        val view = target as PrebidDisplayView
        if ("org.prebid.mobile.rendering.browser.close".equals(s)) {
            view.c()
        }
    }

    /**
     * Kind 21 labels each tab with the map key at the same position, relying on LinkedHashMap
     * keeping insertion order. Kind 22 uses the fragment's titles, and any other kind delegates to
     * the static configureTab.
     */
    override fun onConfigureTab(tab: Tab, position: Int) {
        when (kind) {
            21 -> tab.setText((target as LinkedHashMap<*, *>).keys.elementAt(position) as CharSequence?)
            22 -> {
                val fragment = target as DepotTabsFragment
                val titles = fragment.tabTitles
                // Only the final position, titles.size - 1, gets the icon branch; every earlier
                // position takes its title by index.
                if (position == titles.size - 1) {
                    // The last tab shows an icon instead of a title.
                    tab.icon = fragment.requireContext().getDrawable(R.drawable.ic_depots_tab_config)
                    tab.setCustomView(de.oblefen.net.R.layout.depots_tab_config) // the placeholder icon with a word, which the titles' refresh leaves
                    // The !! throws if the tab is not attached to a parent layout.
                    val parent = tab.parent!!
                    // The parent's tab views are refreshed only when tabGravity is 1 or mode is 2;
                    // otherwise only this tab's own view is updated below.
                    if (parent.tabGravity == 1 || parent.mode == 2) {
                        parent.updateTabViews(true)
                    }
                    val tabView = tab.view
                    if (tabView != null) {
                        tabView.update()
                    }
                } else {
                    tab.setText(titles[position])
                }
            }
            else -> SolreMexMainFragment.configureTab(target as SolreMexMainFragment, tab, position)
        }
    }

    /**
     * The request key and bundle are ignored; any result triggers loadData(false) on the list
     * fragment.
     */
    override fun onFragmentResult(s: String, bundle: Bundle) {
        (target as DepotListFragment).loadData(false)
    }

    /**
     * Forwards the initialization status, with the target as completion listener, to the static a
     * on PrebidMaxMediationAdapter.
     */
    override fun g(status: InitializationStatus) {
        PrebidMaxMediationAdapter.a(target as MaxAdapter.OnCompletionListener, status)
    }

    /**
     * When bit 1 of flags is set on API 25 and above, read permission is requested first. A failed
     * request logs a warning and reports false without delivering anything. On success the
     * platform InputContentInfo is attached to the extras under a fixed key.
     */
    override fun onCommitContent(inputContentInfo: ContentCompat, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.impl as InputContentInfoCompatImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (inputContentInfo.impl as InputContentInfoCompatImpl).getInputContentInfo() as Parcelable
            // The caller's bundle is copied rather than written to, and a missing bundle becomes
            // an empty one.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val impl = inputContentInfo.impl as InputContentInfoCompatImpl
        val clip = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        val builder: ContentInfoBuilder
        // API 31 and above use the ContentCompat builder; older versions fill
        // ContentInfoBuilderImpl by hand. Both set the same clip and source value 2, so either
        // path yields an equivalent payload.
        if (sdkInt >= 31) {
            builder = ContentCompat(clip, 2)
        } else {
            val builderImpl = ContentInfoBuilderImpl()
            builder = builderImpl
            builderImpl.clip = clip
            builderImpl.source = 2
        }
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(extras)
        val payload = builder.build()
        // Returns true only when performReceiveContent returns null; a non-null return is reported
        // as not committed.
        return ViewCompat.performReceiveContent(target as ContentReceiverView, payload) == null
    }

    /**
     * SHOWN registers five friendly obstructions with the target's field a: two close views with
     * CLOSE_AD purpose, and a countdown, an action button and the navigation bar, each with OTHER
     * purpose and a label. CLOSED calls c on the view. MUTE and UNMUTE act only when a creative is
     * present. Any other event type does nothing.
     */
    fun onDialogEvent(type: DialogEventListener.EventType) {
        val view = target as InterstitialView
        if (type == DialogEventListener.EventType.SHOWN) {
            val manager = view.a
            val obstructions = arrayOfNulls<InternalFriendlyObstruction>(5)
            val closeView = view.findViewById<View>(2131362456)
            val secondCloseView = view.findViewById<View>(2131362460)
            val countDownView = view.findViewById<View>(2131362853)
            val actionButtonView = view.findViewById<View>(2131363181)
            val closePurpose = InternalFriendlyObstruction.Purpose.CLOSE_AD
            obstructions[0] = InternalFriendlyObstruction(closeView, closePurpose, null)
            obstructions[1] = InternalFriendlyObstruction(secondCloseView, closePurpose, null)
            val otherPurpose = InternalFriendlyObstruction.Purpose.OTHER
            obstructions[2] = InternalFriendlyObstruction(countDownView, otherPurpose, "CountDownTimer")
            obstructions[3] = InternalFriendlyObstruction(actionButtonView, otherPurpose, "Action button")
            // The navigation bar background is looked up from the close view's root view rather
            // than from the interstitial itself; closeView is dereferenced here, so it must have
            // been found.
            val navigationBarView = closeView.rootView.findViewById<View>(android.R.id.navigationBarBackground)
            obstructions[4] = InternalFriendlyObstruction(navigationBarView, otherPurpose, "Bottom navigation bar")
            manager.a(*obstructions)
            return
        }
        if (type == DialogEventListener.EventType.CLOSED) {
            view.c()
            return
        }
        if (type == DialogEventListener.EventType.MUTE) {
            val creative = view.a.h
            if (creative != null) {
                creative.o()
            }
        } else if (type == DialogEventListener.EventType.UNMUTE) {
            val creative = view.a.h
            if (creative != null) {
                creative.u()
            }
        }
    }

    /**
     * Turns an extractor result into creative models. An extraction error goes straight to the
     * transaction manager's b. Every later failure, whether a missing config, bad parser results
     * or any exception while building, is reported through the vast maker's a with a message. Only
     * the full path ends in vast.a.c(modelsResult).
     */
    fun onVastResult(result: VastExtractorResult) {
        val maker = target as CreativeModelMakerBids
        val error = result.b
        val transactionManager = maker.a
        if (error != null) {
            transactionManager.b(error)
            return
        }
        val vast = CreativeModelsMakerVast(result.a, transactionManager)
        val config = maker.c
        if (config == null) {
            vast.a("Successful ad response but has a null config to continue ")
            return
        }
        vast.b = config
        val parsers = result.c
        if (parsers == null) {
            vast.a("Parsers results are null.")
            return
        }
        // Exactly two parsers are required: index 0 is kept as the root parser and index 1 as the
        // wrapper. Both must be non-null before parsing starts.
        if (parsers.size != 2) {
            vast.a("2 VAST result parsers are required")
            return
        }
        val rootParser = parsers[0] as AdResponseParserVast?
        vast.c = rootParser
        val wrapperParser = parsers[1] as AdResponseParserVast?
        vast.d = wrapperParser
        if (rootParser == null || wrapperParser == null) {
            vast.a("One of parsers is null.")
            return
        }
        try {
            rootParser.b(rootParser)
            val parsedRoot = vast.c
            parsedRoot.g(parsedRoot)
            val checkedRoot = vast.c
            checkedRoot.d(checkedRoot)
            val rootAd = vast.c.e.a[0] as Ad_2?
            val errorUrl: String? = rootAd?.a?.a?.a
            val root = vast.c
            val clickThroughUrl = root.c(root)
            val wrapper = vast.d
            val duration = wrapper.k(wrapper)
            val skipWrapper = vast.d
            val skipOffset = skipWrapper.i(skipWrapper)

            // Ad verifications come from the inline element or, failing that, the first extension carrying them.
            val wrapperAd = vast.d.e.a[0] as Ad_2?
            var adVerifications: AdVerifications? = null
            // Only the first entry in the extension list with non-null verifications is used; if
            // the inline element has its own, the extensions are not examined.
            if (wrapperAd != null) {
                val inLine = wrapperAd.a
                if (inLine != null) {
                    adVerifications = inLine.e
                    if (adVerifications == null) {
                        val extensions = inLine.d
                        if (extensions != null) {
                            val extensionList = extensions.a
                            if (extensionList != null) {
                                for (extension in extensionList) {
                                    adVerifications = (extension as Extension).a
                                    if (adVerifications != null) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }

            val durationMs = Utils.c(duration)
            val adUnitConfig = vast.b
            if (adUnitConfig != null) {
                // The configured limit k is scaled by 1000 into the same unit as durationMs. For
                // example, k = 30 gives 30,000, so a durationMs of 31,000 throws VastParseError,
                // and the outer catch reports it as a video failure.
                val maxDurationMs = (vast.b.k * 1000).toLong()
                if (durationMs > maxDurationMs) {
                    throw VastParseError("Video duration can't be more then ad unit max video duration: " + maxDurationMs
                            + " (current duration: " + durationMs + ")")
                }
            }

            val modelsResult = CreativeModelsMaker.Result()
            val trackingManager = TrackingManager.c()
            val tracker = OmEventTracker()
            val videoModel = VideoCreativeModel(trackingManager, tracker, vast.b)
            videoModel.l = HashMap()
            val mediaParser = vast.d
            videoModel.m = mediaParser.h(mediaParser)
            videoModel.n = Utils.c(duration)
            videoModel.o = Utils.c(skipOffset)
            videoModel.q = adVerifications
            val adId = (vast.c.e.a[0] as Ad_2).c
            videoModel.b = vast.d.l()
            videoModel.c = vast.d.f()
            // For each event, the URLs are gathered from root trackings whose name equals the
            // entry at that event's ordinal in AdResponseParserVast.Tracking.a, so that table must
            // follow the enum's order. The three puts after the loop replace whatever the loop
            // stored for AD_IMPRESSION, AD_CLICK and AD_ERROR.
            for (event in VideoAdEvent.Event.values()) {
                val eventUrls = videoModel.l
                val urls = ArrayList<String>()
                for (item in vast.c.b) {
                    val tracking = item as Tracking
                    if (tracking.a.equals(AdResponseParserVast.Tracking.a[event.ordinal])) {
                        urls.add(tracking.b)
                    }
                }
                eventUrls.put(event, urls)
            }
            val impressionUrls = ArrayList<String>()
            for (impression in vast.c.d as ArrayList<*>) {
                impressionUrls.add((impression as Impression).a)
            }
            videoModel.l.put(VideoAdEvent.Event.AD_IMPRESSION, impressionUrls)
            val clickUrls = ArrayList<String>()
            for (clickTracking in vast.c.c as ArrayList<*>) {
                clickUrls.add((clickTracking as ClickTracking).a)
            }
            videoModel.l.put(VideoAdEvent.Event.AD_CLICK, clickUrls)
            val errorUrls = ArrayList<String?>()
            errorUrls.add(errorUrl)
            videoModel.l.put(VideoAdEvent.Event.AD_ERROR, errorUrls)
            videoModel.p = clickThroughUrl
            modelsResult.b = ArrayList()
            modelsResult.b.add(videoModel)

            val companionModel = CreativeModel(trackingManager, tracker, vast.b)
            companionModel.k = true
            val creatives = (vast.d.e.a[0] as Ad_2).a.c
            // The companion is chosen across every creative of the wrapper's first ad. A candidate
            // replaces the current choice when AdResponseParserVast.a returns 1, and the first
            // comparison is against null. A candidate that throws IllegalArgumentException is
            // logged and skipped, without aborting the search.
            var companion: Companion? = null
            if (creatives != null) {
                for (creative in creatives) {
                    val companions = (creative as Creative).b
                    if (companions != null && companions.size != 0) {
                        var index = 0
                        while (index < companions.size) {
                            try {
                                val candidate = companions[index] as Companion?
                                if (AdResponseParserVast.a(candidate, companion) == 1) {
                                    companion = candidate
                                }
                            } catch (e: IllegalArgumentException) {
                                LogUtil.c("AdResponseParserVast", e.message)
                            }
                            index++
                        }
                    }
                }
            }
            if (companion != null) {
                // Resource types 1 and 2 copy markup from the companion's e or d field. Type 3
                // wraps the f and c values in an anchor-and-image HTML block. Any other type
                // leaves the markup field unset.
                val resourceType = AdResponseParserVast.e(companion)
                if (resourceType == 1) {
                    companionModel.d = companion.e.a
                } else if (resourceType == 2) {
                    companionModel.d = companion.d.a
                } else if (resourceType == 3) {
                    companionModel.d = "<div id=\"ad\" align=\"center\">\n<a href=\"" + companion.f.a +
                            "\">\n<img src=\"" + companion.c.a + "\"></a>\n</div>"
                }
                val clickThrough = companion.f
                if (clickThrough != null) {
                    companionModel.j = clickThrough.a
                }
                if (companion.g != null) {
                    val clickTrackingUrls = ArrayList<String>()
                    clickTrackingUrls.add(companion.g.a)
                    companionModel.e.put(TrackingEvent.Events.CLICK, clickTrackingUrls)
                }
                val trackings = companion.h
                var creativeViewTracking: Tracking? = null
                if (trackings != null) {
                    for (item in trackings) {
                        val tracking = item as Tracking
                        // Only the first tracking named exactly creativeView is used, and it
                        // becomes the companion IMPRESSION URL only if Utils.g accepts it.
                        if (tracking.a.equals("creativeView")) {
                            creativeViewTracking = tracking
                            break
                        }
                    }
                }
                if (creativeViewTracking != null) {
                    val impressionUrl = creativeViewTracking.b
                    if (Utils.g(impressionUrl)) {
                        val companionImpressionUrls = ArrayList<String>()
                        companionImpressionUrls.add(impressionUrl)
                        companionModel.e.put(TrackingEvent.Events.IMPRESSION, companionImpressionUrls)
                    }
                }
                // Width and height are parsed from strings. A non-numeric value throws
                // NumberFormatException, which the outer catch turns into a video failure, so the
                // video model is dropped along with the companion.
                companionModel.b = Integer.parseInt(companion.a)
                companionModel.c = Integer.parseInt(companion.b)
                val companionConfig = AdUnitConfiguration()
                companionModel.a = companionConfig
                companionConfig.a(AdFormat.INTERSTITIAL)
                companionModel.i = false
                modelsResult.b.add(companionModel)
                videoModel.k = true
            }
            // Stores the video size as width, "x", height, so a 320 by 480 video is recorded as
            // "320x480".
            vast.b.m = videoModel.b.toString() + "x" + videoModel.c
            vast.a.c(modelsResult)
        } catch (e: Exception) {
            LogUtil.c("CreativeModelsMakerVast", "Video failed with: " + e.message)
            vast.a("Video failed: " + e.message)
        }
    }

    /**
     * A null or empty database name is rejected before any helper is built; otherwise the context,
     * name and callback go to FrameworkOpenHelper with both boolean flags true.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val context = target as Context
        val callback = configuration.callback as OpenHelperCallback
        val name = configuration.name as String?
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkOpenHelper(context, name, callback, true, true)
    }

    /**
     * Kind 13 passes the intent to H_2.a and kind 14 completes J_2's task source with null. Every
     * other kind cancels the future with false, so a run already in progress is not interrupted.
     * The finished task's outcome is never inspected.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            13 -> H_2.a(target as Intent)
            14 -> (target as J_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        y7_2.a(target as y7_2, item)
    }

    /**
     * Kind 1 posts a ticker step and every other kind posts a watcher step, both created with 0,
     * directly on the main-thread scheduler. An uninitialised scheduler throws before anything is
     * posted.
     */
    override fun run() {
        when (kind) {
            1 -> {
                val ticker = target as BackgroundTicker
                val scheduler = AndroidSchedulers.MAIN_THREAD
                if (scheduler == null) {
                    throw NullPointerException("scheduler == null")
                }
                scheduler.scheduleDirect(BackgroundTickerStep(ticker, 0))
            }
            else -> {
                val watcher = target as BackgroundWatcher
                val scheduler = AndroidSchedulers.MAIN_THREAD
                if (scheduler == null) {
                    throw NullPointerException("scheduler == null")
                }
                scheduler.scheduleDirect(BackgroundWatcherStep(watcher, 0))
            }
        }
    }

    /**
     * Hands the session state flag to the target's static M.
     */
    override fun stateChanged(z: Boolean) {
        ElroNex.M(target as ElroNex, z)
    }

    /**
     * Kind 0 runs the target runnable and then returns an already-completed task with a null
     * result. Every other kind reads the Bundle result, rethrowing a task failure that is an
     * IOException, and maps it to a token or an IOException.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            0 -> {
                (target as Runnable).run()
                return Tasks.forResult(null)
            }
            else -> {
                val result = task.getResult(IOException::class.java) as Bundle?
                if (result == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // A registration_id wins, then an unregistered value. Otherwise an error of RST
                // becomes INSTANCE_ID_RESET and any other error text becomes the exception
                // message. A bundle with none of these keys is logged with a stack trace and
                // treated as SERVICE_NOT_AVAILABLE.
                var string = result.getString("registration_id")
                if (string == null) {
                    string = result.getString("unregistered")
                    if (string == null) {
                        val error = result.getString("error")
                        if ("RST".equals(error)) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + result, Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
        }
    }

    /**
     * Kind 9 drives an HTML creative and every other kind a video creative. In both, an impression
     * fires only when both flags b and c of the result are true.
     */
    override fun a(result: VisibilityTrackerResult) {
        when (kind) {
            9 -> {
                val creative: AbstractCreative = target as HTMLCreative
                val hasBeenVisible = result.c
                val isVisible = result.b
                if (hasBeenVisible && isVisible) {
                    LogUtil.f(3, "HTMLCreative", "Impression fired")
                    creative.b.a(TrackingEvent.Events.IMPRESSION)
                }
                (creative.g as PrebidWebViewBase).onWindowFocusChanged(isVisible)
                val webViewBase = creative.g as PrebidWebViewBase
                val webView = webViewBase.m
                if (webView != null && webView.getMRAIDInterface() != null) {
                    val executor = webViewBase.m.getMRAIDInterface().d
                    val exposure = result.a
                    val exposureText = exposure.toString()
                    // Only notify MRAID when the exposure actually changed.
                    if (!TextUtils.equals(exposureText, executor.d.d)) {
                        // The cached string is updated only after the script has been sent, so a
                        // repeated identical exposure sends nothing.
                        executor.c(String.format("mraid.onExposureChange('%1\$s');", exposureText))
                        executor.d.d = exposureText
                    }
                }
            }
            else -> {
                val creative = target as VideoCreative
                if (result.b && result.c) {
                    creative.i.b(VideoAdEvent.Event.AD_IMPRESSION)
                    // The tracker field h is used once and then cleared after the impression
                    // fires.
                    creative.h.b()
                    creative.h = null
                }
            }
        }
    }
}
