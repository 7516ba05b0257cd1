package app.search

import ads.AdManager
import ads.PrebidFinnetAdView
import banner.ArbitrageDrawerController
import de.oblefen.net.data.local.room.entity.Instrument
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

class PartnerSearchFragment(initArgs: SearchConfig? = null) : BaseSearchFragment(initArgs) {

    private val partnerIntegration by lazy { get<ArbitrageDrawerController>(named("SEARCH_INTEGRATION_HSBC")) }
    private val adManager by lazy { get<AdManager>() }

    /**
     * clearContent and bindInstrument both lock on the fragment, so cleanup and binding of the
     * shared container never interleave.
     */
    @Synchronized
    override fun clearContent() {
        binding?.containerLayout?.let {
            searchIntegration.clear(it)
            partnerIntegration.clear(it)
        }
    }

    /**
     * Runs the base loading first. Then, if layoutRoot holds no footer banner yet, it creates one,
     * starts its ad load and appends it to layoutRoot. Nothing is added without a view.
     */
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        binding?.layoutRoot?.let {
            if ((0 until it.childCount).any { i -> it.getChildAt(i) is PrebidFinnetAdView }) return
            val webView =
                PrebidFinnetAdView(requireContext(), lifecycle, adManager.shareDetailFooterBanner)
                    .apply {
                        loadAd()
                    }
            it.addView(webView)
        }
    }

    @Synchronized
    override fun bindInstrument(instrument: Instrument?) {
        // Both integrations bind into the same container, and nothing happens once the binding is
        // cleared.
        binding?.containerLayout?.let {
            searchIntegration.show(it, instrument)
            partnerIntegration.show(it, instrument)
        }
    }
}
