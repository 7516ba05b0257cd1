/*
 * Sets up a Prebid interstitial ad unit and, each time the observed lifecycle reaches ON_START,
 * decides whether an interstitial may be shown. If it may, the view fetches Prebid demand and then
 * loads through the ad manager, with InterstitialLoadCallback showing the ad. The display check
 * reads two timestamps that the callback writes. The success time is gated by an hour count from
 * remote config, and the error time by one fixed hour. The test-ad preference skips the check.
 * ON_DESTROY releases the unit and unregisters the observer.
 */
package ads

import adloader.InterstitialAdUnit2
import adloader.InterstitialDemandHandler
import adunit.AdSizeSpec
import adunit.AdUnitConfig
import adunit.BannerParametersWrapper
import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import adbridge.DemandCompleteListener
import app.actions.GdprConsentClient
import app.actions.PrefsStore
import app.actions.PriceAlertManager
import app.actions.RemoteConfigSetup
import app.actions.ThemeChecker
import com.bumptech.glide.c_2
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import de.oblefen.net.data.local.room.dao.LambdaDispatcher
import eventdomain.AdFormat2
import eventdomain.ApiType
import logging.AppLog
import mapping.AdSubtypeMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.ArrayList
import java.util.Date
import java.util.EnumSet
import java.util.HashSet
import java.util.concurrent.TimeUnit
import org.prebid.mobile.AdSize
import org.prebid.mobile.BannerBaseAdUnit
import org.prebid.mobile.BannerParameters
import org.prebid.mobile.ContentObject
import org.prebid.mobile.InterstitialAdUnit
import org.prebid.mobile.api.data.AdFormat
import org.prebid.mobile.rendering.models.AdPosition

/**
 * Unlike the banner view, the lifecycle is required here, so the observer is always registered.
 */
class PrebidInterstitialAdView(
    context: Context,
    private val lifecycle: Lifecycle,
    val adParams: AdViewParams
) : LinearLayout(context), KoinComponent,
    LifecycleEventObserver {

    private var prebidInterstitialUnit: AdUnitConfig? = null
    private var adLoader: InterstitialAdUnit2? = null
    private val gdprUtil: GdprConsentClient by inject()
    /**
     * Internal so that InterstitialLoadCallback can write the success and error timestamps here.
     */
    internal val preferencesUtil: PrefsStore by inject()
    private val finKeyUtil: PriceAlertManager by inject()
    private val firebaseUtil: RemoteConfigSetup by inject()
    private val themeSwitcher: ThemeChecker by inject()

    init {
        // Without both ids, adLoader stays null and ON_START does nothing apart from running the
        // display check.
        if (adParams.configId.isNotEmpty() && adParams.adUnitId.isNotEmpty()) {
            val interstitialUnit = InterstitialAdUnit(
                adParams.configId,
                EnumSet.of(AdFormat.INTERSTITIAL)
            )
            interstitialUnit.a.r = AdPosition.FULLSCREEN
            val unitConfig = AdUnitConfig(interstitialUnit)
            interstitialUnit.a.t = BannerParameters().apply {
                // This one-size set is replaced below by three sizes, once the parameters are read
                // back.
                adSizes = HashSet(setOf(AdSize(1, 1)))
            }
            // The targeting keywords are passed via the ad unit's content object
            interstitialUnit.a.s = ContentObject().apply {
                b = getCustomDefaultKeywords()
            }
            prebidInterstitialUnit = unitConfig.apply {
                // The parameters set above are read back through the banner unit; when they are
                // null the wrapper is null and the sizes stay as they were.
                val bannerParameters = (bannerAdUnit as BannerBaseAdUnit).a.t
                val parametersWrapper =
                    if (bannerParameters != null) BannerParametersWrapper(bannerParameters) else null
                // The final size set is 320x480, 320x460 and 1x1.
                parametersWrapper?.parameters?.adSizes = HashSet(
                    setOf(AdSizeSpec(320, 480), AdSizeSpec(320, 460), AdSizeSpec(1, 1)).map {
                        it.adSize
                    }.toSet()
                )
            }
            // The loader keeps both the Prebid unit and the ad manager unit id used when demand
            // completes.
            adLoader = InterstitialAdUnit2(prebidInterstitialUnit!!, adParams.adUnitId)
        }

        lifecycle.addObserver(this)
        AppLog.run {
            built("PrebidInterstitial")
            debug("created")
        }
    }

    /**
     * Same comma-joined keyword format as the banner view. It is also built once during init.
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

    /**
     * Checks if the conditions required to display an interstitial ad are met.
     *
     * @return `true` if an interstitial ad should be displayed, `false` otherwise.
     */
    private fun getShowInterstitial(): Boolean {
        // Get the timestamps of the last successful and unsuccessful attempts to show the ad.
        val interstitialRepeatSuccessTime =
            preferencesUtil.getLong("pref_key_interstitial_repeat_success_time", -1L)
        val interstitialRepeatErrorTime =
            preferencesUtil.getLong("pref_key_interstitial_repeat_error_time", -1L)

        // If the ad has been shown successfully before.
        return if (interstitialRepeatSuccessTime != -1L) {
            // Example: with 24 hours in remote config the limit is 86,400,000 ms. A success 25
            // hours ago passes and clears the marker, while one 3 hours ago returns false. A value
            // of 0 lets every check pass.
            val hoursFromConfig =
                firebaseUtil.remoteConfig.getLong("interstitial_repeat_hours")
            val oneHourMillis = TimeUnit.HOURS.toMillis(hoursFromConfig)
            val differenceSuccessMillis = Date().time - interstitialRepeatSuccessTime

            val enableSession = differenceSuccessMillis >= oneHourMillis
            // If the configured time has elapsed since the last success, reset the success time marker.
            if (enableSession)
                // Once the marker is cleared, the next call takes the error branch, which passes
                // unless a failure was recorded within the last hour.
                preferencesUtil.remove("pref_key_interstitial_repeat_success_time")
            else
                return false
            enableSession
        } else {
            // If the ad has never been shown successfully, check if at least one hour has passed since the last failure.
            val oneHourMillis = TimeUnit.HOURS.toMillis(1L)
            // With the -1 default, meaning no failure was ever stored, the difference is the
            // current time plus 1 ms, so the first check passes.
            val differenceErrorMillis = Date().time - interstitialRepeatErrorTime
            val enableSession = differenceErrorMillis >= oneHourMillis
            if (enableSession)
                true
            else return false
        }

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // getShowInterstitial runs first even in test mode, so it may still clear the
                // success marker.
                if (getShowInterstitial() || finKeyUtil.storage.getBoolean("pref_key_test_ad_enabled", false)) {
                    adLoader?.let {
                        val callback = InterstitialLoadCallback(this)
                        val dispatcher = LambdaDispatcher(15)
                        val request = AdManagerAdRequest.Builder().build()
                        val logger = c_2.r()
                        val controller = it.getAdUnit()
                        // Records the ad request when a logger is available
                        if (logger != null) {
                            val format = AdFormat2.INTERSTITIAL
                            val subtype = AdSubtypeMapper.map(controller.getAdFormats())
                            val apiType = ApiType.ORIGINAL
                            val refreshInterval = controller.getRefreshInterval()
                            // Auto-refresh counts as on only when the interval is positive.
                            val autoRefresh = controller.getRefreshInterval() > 0
                            c_2.i(logger, it.getAdUnitId(), null, autoRefresh, refreshInterval, false, null, format, subtype)
                        }
                        // The handler holds the request and callback; when demand completes, the
                        // listener passes control to it so that it can make the ad manager load
                        // that ends in InterstitialLoadCallback.
                        val demandHandler = InterstitialDemandHandler(dispatcher, context, it, request, callback)
                        (controller.adUnit as BannerBaseAdUnit).fetchDemand(
                            request,
                            DemandCompleteListener(demandHandler)
                        )
                    }
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // The reference is cleared, but adLoader still holds the unit it was built with.
                prebidInterstitialUnit?.destroy()
                prebidInterstitialUnit = null
                // Without this, a reused lifecycle would keep sending events to the released view.
                lifecycle.removeObserver(this)
            }

            else -> {}
        }
    }


}
