/*
 * Turns one remote-config JSON ad setup into AdViewParams for every ad slot of the app's screens.
 * loadAdConfig parses the JSON into adConfiguration, then reads each page's context id from string
 * resources and calls buildAdParams once per slot key. buildAdParams finds that ad in that
 * context, or falls back to a default wrapper and the global sizes. The results sit in lateinit
 * fields, and the getters at the end hand them to screens under screen names, with several screens
 * sharing one instance. loadAdConfig must run before any slot is read, and configLoaded (exposed
 * as adsEnabled) turns true only once it has got through every step.
 */
package ads

import app.actions.PriceAlertManager
import app.actions.RemoteConfigSetup
import app.actions.ResourceReader
import app.support.SupportUtils
import de.oblefen.net.R
import com.google.android.gms.ads.AdSize
import com.google.gson.Gson
import de.oblefen.net.data.model.wrapper.AdConfiguration
import de.oblefen.net.data.model.wrapper.PellerixAdWrapper
import android.content.Context
import android.content.pm.PackageManager

/**
 * preferences supplies the test-ad switch, settings the remote values and resources the page
 * context ids. All slots live on the instance, so screens must read them from the same AdManager
 * that ran loadAdConfig.
 */
class AdManager(
    private val preferences: PriceAlertManager,
    val settings: RemoteConfigSetup,
    private val resources: ResourceReader,
    private val context: Context,
) {
    companion object {
        /**
         * Resolves one slot: the first ad with a matching contId inside the first context with a
         * matching adContextId. It uses that ad's sizes or, if it has none, the global sizes of
         * adConfiguration. Being in the companion, it takes the manager as a parameter and only
         * reads from it, assigning nothing.
         */
        fun buildAdParams(manager: AdManager, contextId: String, contId: String): AdViewParams {
            // A missing context and a missing ad both throw NoSuchElementException from first(),
            // so either case yields a default PellerixAdWrapper instead of failing.
            // adConfiguration must already be assigned, because that lateinit exception is not
            // caught.
            val wrapper = try {
                // With duplicate ids in the JSON, the earliest context wins, and within it the
                // earliest ad; later duplicates are never reached.
                manager.adConfiguration.adContexts.first { it.adContextId == contextId }.ads.first { it.contId == contId }
            } catch (e: NoSuchElementException) {
                PellerixAdWrapper()
            }

            // Each size entry is read as width then height through first() and last(). For
            // example, [300, 250] gives AdSize(300, 250), and a one-element [320] gives 320 by
            // 320. An empty entry throws NoSuchElementException outside the try, which ends
            // loadAdConfig inside its runCatching. These global sizes are mapped on every call,
            // even when the ad has its own.
            val defaultSizes = manager.adConfiguration.sizes.map { AdSize(it.first(), it.last()) }
            val wrapperSizes = wrapper.sizes.map { AdSize(it.first(), it.last()) }

            // Ads without own sizes fall back to the globally configured sizes
            val sizes = if (wrapperSizes.isEmpty()) defaultSizes else wrapperSizes
            // Only config values are copied; isin, wkn, issuer and crypto keep their empty
            // defaults until a caller sets them on the returned object.
            return AdViewParams(
                contentAdUrl = wrapper.contentAdUrl,
                inventoryCode = wrapper.inventoryCode,
                contId = wrapper.contId,
                sizes = sizes,
                placementId = wrapper.placementId,
                adUnitId = wrapper.adUnitId,
                configId = wrapper.configId,
            )
        }
    }

    /**
     * Set true only by the last step of a complete loadAdConfig and never set back. So after one
     * success, a later failing load leaves it true, while the slots assigned before that failure
     * have already been replaced.
     */
    var configLoaded = false
    /**
     * Most slots follow the page blocks of loadAdConfig: sectionN is built from contextIdN, and
     * the suffix names the key (Banner for "banner", Mrec for "mrec", MrecBtf for "mrec_btf",
     * MrecBtf2 for "mrec_btf_2"). Reading a slot before loadAdConfig has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var section2Banner: AdViewParams
    lateinit var section2Mrec: AdViewParams
    lateinit var section2MrecBtf2: AdViewParams
    lateinit var section3Banner: AdViewParams
    lateinit var section3Mrec: AdViewParams
    lateinit var section3MrecBtf2: AdViewParams
    lateinit var section4Banner: AdViewParams
    lateinit var section4Mrec: AdViewParams
    lateinit var section4MrecBtf: AdViewParams
    lateinit var section4MrecBtf2: AdViewParams
    lateinit var section6Banner: AdViewParams
    lateinit var section6Mrec: AdViewParams
    lateinit var section6MrecBtf2: AdViewParams
    lateinit var section7Banner: AdViewParams
    lateinit var section7Mrec: AdViewParams
    lateinit var section7MrecBtf2: AdViewParams
    lateinit var section8Banner: AdViewParams
    lateinit var section8Mrec: AdViewParams
    lateinit var section8MrecBtf: AdViewParams
    lateinit var section8MrecBtf2: AdViewParams
    lateinit var section9Banner: AdViewParams
    lateinit var section9Mrec: AdViewParams
    lateinit var section9MrecBtf: AdViewParams
    lateinit var section9MrecBtf2: AdViewParams
    lateinit var section10Banner: AdViewParams
    lateinit var section10Mrec: AdViewParams
    lateinit var section10MrecBtf: AdViewParams
    lateinit var section10MrecBtf2: AdViewParams
    lateinit var section11Banner: AdViewParams
    lateinit var section11Mrec: AdViewParams
    lateinit var section11MrecBtf2: AdViewParams
    lateinit var section12Banner: AdViewParams
    lateinit var section12Mrec: AdViewParams
    lateinit var section12MrecBtf2: AdViewParams
    lateinit var section13Banner: AdViewParams
    lateinit var section13Mrec: AdViewParams
    lateinit var section13MrecBtf2: AdViewParams
    lateinit var section14Banner: AdViewParams
    lateinit var section14Mrec: AdViewParams
    lateinit var section14MrecBtf2: AdViewParams
    lateinit var shareDetailTopBanner: AdViewParams
    lateinit var shareDetailMrec: AdViewParams
    lateinit var shareDetailFooterBanner: AdViewParams
    lateinit var section16Banner: AdViewParams
    lateinit var section16MrecBtf2: AdViewParams
    lateinit var section17Banner: AdViewParams
    lateinit var section17MrecBtf2: AdViewParams
    lateinit var etfDetailTopBanner: AdViewParams
    lateinit var etfDetailMrec: AdViewParams
    lateinit var etfDetailMrecBtf2: AdViewParams
    lateinit var fundDetailTopBanner: AdViewParams
    lateinit var fundDetailMrec: AdViewParams
    lateinit var fundDetailFooterBanner: AdViewParams
    lateinit var indexDetailTopBanner: AdViewParams
    lateinit var indexDetailMrec: AdViewParams
    lateinit var indexDetailFooterBanner: AdViewParams
    /**
     * Built from page_details_hand rather than from a numbered block, and only from its "banner"
     * key.
     */
    lateinit var section26Banner: AdViewParams
    lateinit var section21Banner: AdViewParams
    lateinit var section21Mrec: AdViewParams
    lateinit var section21MrecBtf: AdViewParams
    lateinit var section21MrecBtf2: AdViewParams
    lateinit var section22Banner: AdViewParams
    lateinit var section22Mrec: AdViewParams
    lateinit var section22MrecBtf2: AdViewParams
    lateinit var section23Banner: AdViewParams
    lateinit var section23Mrec: AdViewParams
    lateinit var section23MrecBtf2: AdViewParams
    lateinit var section24Banner: AdViewParams
    lateinit var section24MrecBtf2: AdViewParams
    lateinit var section25Banner: AdViewParams
    lateinit var section25MrecBtf2: AdViewParams


    /**
     * All market overview slots use the market overview page context; the inpage slot alone
     * switches its key by the test-ad preference.
     */
    lateinit var marketOverviewInpageBanner: AdViewParams
    lateinit var marketOverviewBanner: AdViewParams
    lateinit var marketOverviewMrecBanner: AdViewParams
    /**
     * Built from the page's "mrec_btf" key.
     */
    lateinit var marketOverviewMrec2Banner: AdViewParams
    /**
     * Built from the page's "teaser" key.
     */
    lateinit var marketOverviewMrec4Banner: AdViewParams
    /** The home screen's interstitial, in the market overview page context. */
    lateinit var interstitialBanner: AdViewParams

    /**
     * buildAdParams reads the contexts and global sizes from here, so loadAdConfig assigns it
     * first, before any slot is built. A failed parse leaves the previous value, or none on a
     * first load.
     */
    lateinit var adConfiguration: AdConfiguration

    /**
     * Rebuilds every slot from the values settings.remoteConfig holds at the moment of the call,
     * so values fetched later take effect only on a further call. Any exception (from parsing, a
     * missing resource or a bad size entry) is caught and discarded by runCatching. The method
     * then returns normally without setting configLoaded, and slots assigned before the failure
     * keep their new values.
     */
    fun loadAdConfig() {
        runCatching {
            // All slots come from this single key, so a change to the ad setup needs only a new
            // value there; Gson maps its JSON onto AdConfiguration.
            val configJson = settings.remoteConfig.getString("ads_config_v3")
            adConfiguration = Gson().fromJson(configJson, AdConfiguration::class.java)

            // Each page id must equal an adContextId in the JSON; a page absent there gives all
            // its slots the default wrapper with the global sizes.
            val cid = resources.loadString(R.string.page_market_overview)
            // The stored preference defaults to false, so the regular "inpage" ad is used unless
            // the preference was set to true.
            val inpageContId = if (preferences.storage.getBoolean("pref_key_test_ad_enabled", false)) "inpage_test" else "inpage"
            marketOverviewInpageBanner = buildAdParams(this@AdManager, cid, inpageContId)
            marketOverviewBanner = buildAdParams(this@AdManager, cid, "banner")
            marketOverviewMrecBanner = buildAdParams(this@AdManager, cid, "mrec")
            marketOverviewMrec2Banner = buildAdParams(this@AdManager, cid, "mrec_btf")
            marketOverviewMrec4Banner = buildAdParams(this@AdManager, cid, "teaser")
            // The interstitial is resolved like any banner slot, through the "interstitial" key.
            interstitialBanner = buildAdParams(this@AdManager, cid, "interstitial")

            // Each block below reads one page id and builds only the slots that page shows. A key
            // absent from the page yields the default wrapper with the global sizes rather than an
            // error.
            val contextId2 = resources.loadString(R.string.page_index_details)
            section2Banner = buildAdParams(this@AdManager, contextId2, "banner")
            section2Mrec = buildAdParams(this@AdManager, contextId2, "mrec")
            section2MrecBtf2 = buildAdParams(this@AdManager, contextId2, "mrec_btf_2")

            val contextId3 = resources.loadString(R.string.page_index_financials)
            section3Banner = buildAdParams(this@AdManager, contextId3, "banner")
            section3Mrec = buildAdParams(this@AdManager, contextId3, "mrec")
            section3MrecBtf2 = buildAdParams(this@AdManager, contextId3, "mrec_btf_2")

            val contextId4 = resources.loadString(R.string.page_index_components)
            section4Banner = buildAdParams(this@AdManager, contextId4, "banner")
            section4Mrec = buildAdParams(this@AdManager, contextId4, "mrec")
            section4MrecBtf = buildAdParams(this@AdManager, contextId4, "mrec_btf")
            section4MrecBtf2 = buildAdParams(this@AdManager, contextId4, "mrec_btf_2")

            val contextId5 = resources.loadString(R.string.page_index_performance)
            buildAdParams(this@AdManager, contextId5, "banner")
            buildAdParams(this@AdManager, contextId5, "mrec")
            buildAdParams(this@AdManager, contextId5, "mrec_btf")
            buildAdParams(this@AdManager, contextId5, "mrec_btf_2")

            val contextId6 = resources.loadString(R.string.page_market_cap)
            section6Banner = buildAdParams(this@AdManager, contextId6, "banner")
            section6Mrec = buildAdParams(this@AdManager, contextId6, "mrec")
            section6MrecBtf2 = buildAdParams(this@AdManager, contextId6, "mrec_btf_2")

            val contextId7 = resources.loadString(R.string.page_market_news)
            section7Banner = buildAdParams(this@AdManager, contextId7, "banner")
            section7Mrec = buildAdParams(this@AdManager, contextId7, "mrec")
            section7MrecBtf2 = buildAdParams(this@AdManager, contextId7, "mrec_btf_2")

            val contextId8 = resources.loadString(R.string.page_quotes)
            section8Banner = buildAdParams(this@AdManager, contextId8, "banner")
            section8Mrec = buildAdParams(this@AdManager, contextId8, "mrec")
            section8MrecBtf = buildAdParams(this@AdManager, contextId8, "mrec_btf")
            section8MrecBtf2 = buildAdParams(this@AdManager, contextId8, "mrec_btf_2")

            val contextId9 = resources.loadString(R.string.page_premarket)
            section9Banner = buildAdParams(this@AdManager, contextId9, "banner")
            section9Mrec = buildAdParams(this@AdManager, contextId9, "mrec")
            section9MrecBtf = buildAdParams(this@AdManager, contextId9, "mrec_btf")
            section9MrecBtf2 = buildAdParams(this@AdManager, contextId9, "mrec_btf_2")

            val contextId10 = resources.loadString(R.string.page_etf_etn_cert)
            section10Banner = buildAdParams(this@AdManager, contextId10, "banner")
            section10Mrec = buildAdParams(this@AdManager, contextId10, "mrec")
            section10MrecBtf = buildAdParams(this@AdManager, contextId10, "mrec_btf")
            section10MrecBtf2 = buildAdParams(this@AdManager, contextId10, "mrec_btf_2")

            val contextId11 = resources.loadString(R.string.page_equity_funds)
            section11Banner = buildAdParams(this@AdManager, contextId11, "banner")
            section11Mrec = buildAdParams(this@AdManager, contextId11, "mrec")
            section11MrecBtf2 = buildAdParams(this@AdManager, contextId11, "mrec_btf_2")

            val contextId12 = resources.loadString(R.string.page_fund_commodities)
            section12Banner = buildAdParams(this@AdManager, contextId12, "banner")
            section12Mrec = buildAdParams(this@AdManager, contextId12, "mrec")
            section12MrecBtf2 = buildAdParams(this@AdManager, contextId12, "mrec_btf_2")

            val contextId13 = resources.loadString(R.string.page_bonds)
            section13Banner = buildAdParams(this@AdManager, contextId13, "banner")
            section13Mrec = buildAdParams(this@AdManager, contextId13, "mrec")
            section13MrecBtf2 = buildAdParams(this@AdManager, contextId13, "mrec_btf_2")

            val contextId14 = resources.loadString(R.string.page_exchanges)
            section14Banner = buildAdParams(this@AdManager, contextId14, "banner")
            section14Mrec = buildAdParams(this@AdManager, contextId14, "mrec")
            section14MrecBtf2 = buildAdParams(this@AdManager, contextId14, "mrec_btf_2")


            val contextId15 = resources.loadString(R.string.page_share_details)
            shareDetailTopBanner = buildAdParams(this@AdManager, contextId15, "banner")
            shareDetailMrec = buildAdParams(this@AdManager, contextId15, "mrec")
            shareDetailFooterBanner = buildAdParams(this@AdManager, contextId15, "mrec_btf_2")

            val contextId16 = resources.loadString(R.string.page_thematic_investing)
            section16Banner = buildAdParams(this@AdManager, contextId16, "banner")
            section16MrecBtf2 = buildAdParams(this@AdManager, contextId16, "mrec_btf_2")

            val contextId17 = resources.loadString(R.string.page_etf_details)
            section17Banner = buildAdParams(this@AdManager, contextId17, "banner")
            section17MrecBtf2 = buildAdParams(this@AdManager, contextId17, "mrec_btf_2")

            val contextId18 = resources.loadString(R.string.page_etf_detail_quotes)
            etfDetailTopBanner = buildAdParams(this@AdManager, contextId18, "banner")
            etfDetailMrec = buildAdParams(this@AdManager, contextId18, "mrec")
            etfDetailMrecBtf2 = buildAdParams(this@AdManager, contextId18, "mrec_btf_2")

            val contextId19 = resources.loadString(R.string.page_fund_detail_quotes)
            fundDetailTopBanner = buildAdParams(this@AdManager, contextId19, "banner")
            fundDetailMrec = buildAdParams(this@AdManager, contextId19, "mrec")
            fundDetailFooterBanner = buildAdParams(this@AdManager, contextId19, "mrec_btf_2")

            val contextId20 = resources.loadString(R.string.page_index_detail_quotes)
            indexDetailTopBanner = buildAdParams(this@AdManager, contextId20, "banner")
            indexDetailMrec = buildAdParams(this@AdManager, contextId20, "mrec")
            indexDetailFooterBanner = buildAdParams(this@AdManager, contextId20, "mrec_btf_2")

            // Only the generic details page's "banner" is built, and its id is read inline and
            // kept in no variable.
            section26Banner = buildAdParams(this@AdManager, resources.loadString(R.string.page_details_hand), "banner")

            val contextId21 = resources.loadString(R.string.page_currencies)
            section21Banner = buildAdParams(this@AdManager, contextId21, "banner")
            section21Mrec = buildAdParams(this@AdManager, contextId21, "mrec")
            section21MrecBtf = buildAdParams(this@AdManager, contextId21, "mrec_btf")
            section21MrecBtf2 = buildAdParams(this@AdManager, contextId21, "mrec_btf_2")

            val contextId22 = resources.loadString(R.string.page_etf_overview)
            section22Banner = buildAdParams(this@AdManager, contextId22, "banner")
            section22Mrec = buildAdParams(this@AdManager, contextId22, "mrec")
            section22MrecBtf2 = buildAdParams(this@AdManager, contextId22, "mrec_btf_2")

            val contextId23 = resources.loadString(R.string.page_fund_overview)
            section23Banner = buildAdParams(this@AdManager, contextId23, "banner")
            section23Mrec = buildAdParams(this@AdManager, contextId23, "mrec")
            section23MrecBtf2 = buildAdParams(this@AdManager, contextId23, "mrec_btf_2")

            val contextId24 = resources.loadString(R.string.page_index_detail_quotes)
            section24Banner = buildAdParams(this@AdManager, contextId24, "banner")
            buildAdParams(this@AdManager, contextId24, "mrec")
            section24MrecBtf2 = buildAdParams(this@AdManager, contextId24, "mrec_btf_2")

            val contextId25 = resources.loadString(R.string.page_news)
            section25Banner = buildAdParams(this@AdManager, contextId25, "banner")
            section25MrecBtf2 = buildAdParams(this@AdManager, contextId25, "mrec_btf_2")


            // Copied into the shared SupportUtils.initialized on every load, so the last load
            // decides it for all code reading that flag.
            val findPrebidCreativeSize = settings.remoteConfig.getBoolean("is_find_prebid_creative_size")
            SupportUtils.initialized = findPrebidCreativeSize
            // Reached only when every assignment above has succeeded; adsEnabled reports this
            // flag.
            configLoaded = true
            val pm = context.packageManager
            try {
                val enabled = pm.getApplicationInfo("oskargmbh.de.oskar", 0).enabled
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
    }

    /** Banners exist only once the configuration is loaded; before that the slots are unset. */
    val adsEnabled: Boolean
        get() = configLoaded

    // The screens' names for the slots above, by the page each slot was built for: the top banner is
    // the page's "banner", the medium rectangles its "mrec" (and "mrec_btf"), the footer its
    // "mrec_btf_2". Detail screens without a page of their own use the details page's banner
    // and the share detail's rectangle and footer.
    val shareDetailMrecBanner: AdViewParams get() = shareDetailMrec
    /**
     * Each getter reads its field on every call, so it returns the very instance stored by the
     * latest loadAdConfig. A change to one of its var fields (isin, wkn, issuer, crypto,
     * contentAdUrl) shows for every screen that reads the same slot.
     */
    val etfDetailMrecBanner: AdViewParams get() = etfDetailMrec
    val etfDetailFooterBanner: AdViewParams get() = etfDetailMrecBtf2
    val fundDetailMrecBanner: AdViewParams get() = fundDetailMrec
    val indexDetailMrecBanner: AdViewParams get() = indexDetailMrec
    /**
     * The dalbeRa screens use the index components page, with its "mrec_btf" slot as their second
     * rectangle.
     */
    val dalbeRaTopBanner: AdViewParams get() = section4Banner
    val dalbeRaMrecBanner: AdViewParams get() = section4Mrec
    val dalbeRaMrec2Banner: AdViewParams get() = section4MrecBtf
    val dalbeRaFooterBanner: AdViewParams get() = section4MrecBtf2
    /**
     * The analysis overview uses the market news page.
     */
    val analysisOverviewTopBanner: AdViewParams get() = section7Banner
    val analysisOverviewFooterBanner: AdViewParams get() = section7MrecBtf2
    val analysisOverviewMrecBanner: AdViewParams get() = section7Mrec
    /**
     * The melroLor screens use the quotes page.
     */
    val melroLorTopBanner: AdViewParams get() = section8Banner
    val melroLorMrecBanner: AdViewParams get() = section8Mrec
    val melroLorFooterBanner: AdViewParams get() = section8MrecBtf2
    /**
     * The etc overview uses the page_etf_etn_cert page.
     */
    val etcOverviewTopBanner: AdViewParams get() = section10Banner
    val etcOverviewMrecBanner: AdViewParams get() = section10Mrec
    val etcOverviewFooterBanner: AdViewParams get() = section10MrecBtf2
    /**
     * The commodity overview uses the page_fund_commodities page, for its banner and footer only.
     */
    val commodityOverviewTopBanner: AdViewParams get() = section12Banner
    val commodityOverviewFooterBanner: AdViewParams get() = section12MrecBtf2
    /**
     * The bond overview uses the bonds page.
     */
    val bondOverviewTopBanner: AdViewParams get() = section13Banner
    val bondOverviewFooterBanner: AdViewParams get() = section13MrecBtf2
    val bondOverviewMrecBanner: AdViewParams get() = section13Mrec
    /**
     * Exchange-rate and interest-rate overviews both read the currencies page slots, so they get
     * the same instances and share any field written on them.
     */
    val exchangeRateOverviewTopBanner: AdViewParams get() = section21Banner
    val exchangeRateOverviewMrecBanner: AdViewParams get() = section21Mrec
    val exchangeRateOverviewMrec2Banner: AdViewParams get() = section21MrecBtf
    val exchangeRateOverviewFooterBanner: AdViewParams get() = section21MrecBtf2
    val interestRateOverviewTopBanner: AdViewParams get() = section21Banner
    val interestRateOverviewMrecBanner: AdViewParams get() = section21Mrec

    /** A banner slot of its own for one more group of the interest-rate list: the mrec's parameters in a new instance. */
    fun createBanner(): AdViewParams = interestRateOverviewMrecBanner.copy()
    val interestRateOverviewFooterBanner: AdViewParams get() = section21MrecBtf2
    /**
     * The etf and fund overviews each use their own overview page.
     */
    val etfOverviewTopBanner: AdViewParams get() = section22Banner
    val etfOverviewMrecBanner: AdViewParams get() = section22Mrec
    val etfOverviewFooterBanner: AdViewParams get() = section22MrecBtf2
    val fundOverviewTopBanner: AdViewParams get() = section23Banner
    val fundOverviewMrecBanner: AdViewParams get() = section23Mrec
    val fundOverviewFooterBanner: AdViewParams get() = section23MrecBtf2
    val derivativeDetailTopBanner: AdViewParams get() = section26Banner
    val derivativeDetailMrecBanner: AdViewParams get() = shareDetailMrec
    val derivativeDetailFooterBanner: AdViewParams get() = shareDetailFooterBanner
    val commodityDetailTopBanner: AdViewParams get() = section26Banner
    val commodityDetailMrecBanner: AdViewParams get() = shareDetailMrec
    val commodityDetailFooterBanner: AdViewParams get() = shareDetailFooterBanner
    val etcDetailTopBanner: AdViewParams get() = section26Banner
    val etcDetailMrecBanner: AdViewParams get() = shareDetailMrec
    val etcDetailFooterBanner: AdViewParams get() = shareDetailFooterBanner
    /**
     * Exchange-rate, interest-rate, bond and analysis details offer only a top banner and a
     * footer, and these are the same instances that the other detail screens get.
     */
    val exchangeRateDetailTopBanner: AdViewParams get() = section26Banner
    val exchangeRateDetailFooterBanner: AdViewParams get() = shareDetailFooterBanner
    val interestRateDetailTopBanner: AdViewParams get() = section26Banner
    val interestRateDetailFooterBanner: AdViewParams get() = shareDetailFooterBanner
    val bondDetailTopBanner: AdViewParams get() = section26Banner
    val bondDetailFooterBanner: AdViewParams get() = shareDetailFooterBanner
    val analysisDetailTopBanner: AdViewParams get() = section26Banner
    val analysisDetailFooterBanner: AdViewParams get() = shareDetailFooterBanner
    // The news overview shows the news page's banner and footer; its lists take the same medium
    // rectangles as the other overview lists. The share overview (TalraLio) uses the market-cap page.
    val newsOverviewTopBanner: AdViewParams get() = section25Banner
    val newsOverviewFooterBanner: AdViewParams get() = section25MrecBtf2
    /**
     * The same instances as the market overview's "mrec" and "mrec_btf" slots.
     */
    val newsOverviewMrecBanner: AdViewParams get() = marketOverviewMrecBanner
    val newsOverviewMrec2Banner: AdViewParams get() = marketOverviewMrec2Banner
    val talraLioTopBanner: AdViewParams get() = section6Banner
    val talraLioMrecBanner: AdViewParams get() = section6Mrec
    val talraLioFooterBanner: AdViewParams get() = section6MrecBtf2
}
