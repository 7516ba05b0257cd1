/*
 * Lists a bond's facts as an instrument list screen. loadData passes the bond id and the
 * bond_detail_facts headline array to LoadFacts, and the fragment redraws through the bondFacts
 * observer. Ad banners are added once loading has finished.
 */
package zentera

import androidx.lifecycle.viewModelScope
import de.oblefen.net.R
import instrument.detail.InstrumentListFragment
import base.viewmodel.SnackBarViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ZenteRaFragment : InstrumentListFragment() {

    private val viewModel: ZenteRaViewModel by viewModel()
    override var assetName: String = "${resourcesUtil.getString(R.string.api_view)}_ZenteRaFragment"

    override fun tag() = "ZenteRaFragment"

    override fun observeData() {
        super.observeData()
        // The bond's facts, grouped by the bond_detail_facts headlines, fill the list.
        viewModel.bondFacts.observe(viewLifecycleOwner) { adapter.getPresenter().setFacts(it) }
    }

    override fun getViewModel(): SnackBarViewModel = viewModel


    override fun loadData(forceUpdate: Boolean) {
        super.loadData(forceUpdate)
        val bondId = instrument.baseData.id
        val facts = resources.getStringArray(R.array.bond_detail_facts).toList()
        // Runs in viewModelScope, so the load outlives view recreation and is cancelled only when
        // the view model is cleared; forceUpdate is passed through unchanged.
        viewModel.viewModelScope.launch {
            LoadFacts(viewModel, forceUpdate, bondId, facts).run()
        }
    }

    override fun onDataLoaded() {
        // Neither banner is added unless ads are enabled.
        if (trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(trackingService.bondDetailTopBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.bondDetailFooterBanner)
        }
    }

}
