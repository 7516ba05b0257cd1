/*
 * Builds a banner view that wraps an AdManagerAdView and a Prebid banner ad unit, and ties Prebid
 * auto-refresh to a lifecycle. The constructor sets up the unit, its sizes, targeting keywords and
 * layout only when both the config id and the ad unit id are non-empty; otherwise the view stays
 * empty and loadAd returns at once. loadAd passes a request to BannerAdTracker. onStateChanged
 * stops refresh on pause, restarts it on resume and tears everything down on destroy. Every method
 * that touches the ad unit holds the view's own lock.
 */
package ads

import adloader.BannerAdTracker
import adunit.AdFramework
import adunit.BannerAdUnitWrapper
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.actions.GdprConsentClient
import app.actions.PriceAlertManager
import app.actions.ThemeChecker
import app.headers.AdRequestLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import de.oblefen.net.ui.activity.MainActivity
import layout.AdLayoutParams
import logging.AppLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.prebid.mobile.BannerBaseAdUnit
import org.prebid.mobile.BannerParameters
import org.prebid.mobile.ContentObject
import org.prebid.mobile.LogUtil

/**
 * When lifecycle is null no observer is registered, so pausing, resuming and destroy are left to
 * the owner.
 */
class PrebidFinnetAdView(
    context: Context,
    private val lifecycle: Lifecycle?,
    val adParams: AdViewParams
) : LinearLayout(context), KoinComponent,
    LifecycleEventObserver {
    private val gdprUtil: GdprConsentClient by inject()
    private val finKeyUtil: PriceAlertManager by inject()
    private val themeSwitcher: ThemeChecker by inject()
    /**
     * These three stay null unless init found both ids; every later use checks for null first.
     */
    private var adView: AdManagerAdView? = null
    private var prebidAdUnit: BannerAdUnitWrapper? = null
    private var adLoader: BannerAdTracker? = null
    /**
     * Set by destroy or setDestroyedCalled; while true, loadAd does nothing.
     */
    var destroyed = false
        private set
    init {
        if (adParams.configId.isNotEmpty() && adParams.adUnitId.isNotEmpty()) {
            // The first size must exist, because first() throws on an empty list; it sets the
            // unit's primary width and height.
            val width = adParams.sizes.first().width
            val height = adParams.sizes.first().height
            prebidAdUnit =
                BannerAdUnitWrapper(adParams.configId, width, height).apply {
                    // The targeting keywords are passed via the ad unit's content object
                    (adUnit as BannerBaseAdUnit).a.s = ContentObject().apply {
                        // The keyword string is built during init, so consent and preference
                        // values are read once and do not follow later changes.
                        b = getCustomDefaultKeywords()
                    }
                }
            // Start from index 1 to skip the first size
            adParams.sizes.drop(1).forEach { size ->
                prebidAdUnit!!.unit.a.w.add(org.prebid.mobile.AdSize(size.width, size.height))
            }
            (prebidAdUnit!!.bannerAdUnit as BannerBaseAdUnit).a.t = BannerParameters().apply {
                // The supported APIs are sent as the numeric values of MRAID 3 and OMID 1.
                api = listOf(AdFramework.MRAID_3, AdFramework.OMID_1).map { it.value }
            }
            adView = AdManagerAdView(context).apply {
                adUnitId = adParams.adUnitId
                // The ad view gets every size, including the first.
                setAdSizes(*adParams.sizes.toTypedArray())
            }
            addView(adView)
            adLoader = BannerAdTracker(adView!!, prebidAdUnit!!)

            // The height is in dp and is converted to pixels; for example, 50 dp at density 3.0
            // gives 150 px, with toInt dropping any fraction. The width always matches the parent.
            val heightInDp = adParams.sizes.first().height
            layoutParams = AdLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    heightInDp.toFloat(),
                    resources.displayMetrics
                ).toInt()
            )
            gravity = Gravity.CENTER

        }

        // The observer is registered even when init built no ad unit; its handlers then only log.
        lifecycle?.addObserver(this)

        AppLog.run {
            built("Prebid_FinnetAdView")
            debug("created")
        }
    }

    /**
     * Joins key=value pairs with commas. Values are inserted as they are, so inventoryCode "abc"
     * and contId "7" start the string "inv_code=abc,contId=7". The crypto pair appears only when
     * non-empty. The two consent pairs use the consent client's texts as keys. Each active fin id
     * adds "id=1". The test-ad preference adds three preview keys.
     */
    private fun getCustomDefaultKeywords(): String = ArrayList<String>().apply {
        add("inv_code=${adParams.inventoryCode}")
        add("contId=${adParams.contId}")
        add("content_url=${adParams.contentAdUrl}")
        add("ISIN=${adParams.isin}")
        add("WKN=${adParams.wkn}")
        add("Em=${adParams.issuer}")
        if (adParams.crypto.isNotEmpty())
            add("crypto=${adParams.crypto}")
        add("${gdprUtil.titleText}=${gdprUtil.facebookGranted}")
        add("${gdprUtil.summaryText}=${gdprUtil.mediaImpactGranted}")
        finKeyUtil.getActiveFinIds().forEach {
            add("$it=1")
        }
        if (finKeyUtil.storage.getBoolean("pref_key_test_ad_enabled", false)) {
            add("fin_adpreview=test")
            add("fin_isdark=${if (themeSwitcher.isDarkMode()) "1" else "0"}")
            add("fin_lsk=${finKeyUtil.getLastSearches()}")
        }
    }.joinToString(",")

    @Synchronized
    fun loadAd() {
        // Refused after destroy or while MainActivity disallows ads; the lock keeps this check
        // consistent with a concurrent destroy.
        if (destroyed || !MainActivity.canLoadAds) return
        // Both are null when init skipped setup because an id was empty.
        if (adView == null || prebidAdUnit == null) return
        AppLog.run {
            built("Prebid_FinnetAdView")
            debug("ad requested: ${adParams.configId}")
        }

        adLoader?.loadAd(
            AdManagerAdRequest.Builder().build(),
            AdRequestLoader(this, 5)
        )
    }

    @Synchronized
    fun destroy() {
        // The flag is set first, so a loadAd waiting on the lock returns as soon as it gets in.
        destroyed = true
        lifecycle?.removeObserver(this)
        prebidAdUnit?.let {
            val unit = it.adUnit as BannerBaseAdUnit
            LogUtil.f(2, "PrebidMobile", "Stopping auto refresh...")
            // Cancels the refresh of the ad unit's bid loader
            unit.b?.b()
        }
        adView?.destroy()
        prebidAdUnit?.destroy()

        AppLog.run {
            built("Prebid_FinnetAdView")
            debug("onDestroy")
        }
    }

    /**
     * Pause and resume run under the same lock as loadAd and destroy, so a refresh toggle never
     * interleaves with loading or teardown.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                synchronized(this) {
                    prebidAdUnit?.let {
                        val unit = it.adUnit as BannerBaseAdUnit
                        LogUtil.f(2, "PrebidMobile", "Resuming auto refresh...")
                        // Restarts the refresh of the ad unit's bid loader
                        unit.b?.d()
                    }
                    AppLog.run {
                        built("Prebid_FinnetAdView")
                        debug("onResume")
                    }
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                synchronized(this) {
                    prebidAdUnit?.let {
                        val unit = it.adUnit as BannerBaseAdUnit
                        LogUtil.f(2, "PrebidMobile", "Stopping auto refresh...")
                        // Cancels the refresh of the ad unit's bid loader
                        unit.b?.b()
                    }
                    AppLog.run {
                        built("Prebid_FinnetAdView")
                        debug("onPause")
                    }
                }
            }

            // destroy also removes this observer, so no further events arrive.
            Lifecycle.Event.ON_DESTROY -> destroy()
            else -> {}
        }
    }

    /**
     * Sets the flag directly without any teardown; passing false makes loadAd's first check pass
     * again.
     */
    fun setDestroyedCalled(destroyed: Boolean) {
        this.destroyed = destroyed
    }
}
