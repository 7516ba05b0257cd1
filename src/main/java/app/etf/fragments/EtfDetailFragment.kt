/*
 * Shows the ETF master-data tab. loadData asks the shared view model for the instrument's ETF
 * data, and observeData passes each emitted fact list to the adapter's presenter through
 * CallbackDispatcher id 0. onDataLoaded adds top and footer banner ads only when ads are enabled.
 */
package app.etf.fragments

import base.viewmodel.SnackBarViewModel

import androidx.fragment.app.viewModels
import de.oblefen.net.R
import instrument.detail.BaseDetailInstrumentFragment
import instrument.detail.InstrumentListFragment

class EtfDetailFragment : InstrumentListFragment() {

  /**
   * The view model is scoped to the parent fragment (the detail screen hosting the tabs), so
   * sibling tabs share one ExchangeRateViewModel and its data.
   */
  @get:JvmName("getExchangeRateViewModel")
  val viewModel: ExchangeRateViewModel by viewModels(ownerProducer = { requireParentFragment() }) {
    defaultViewModelProviderFactory
  }
  override fun getViewModel(): SnackBarViewModel = viewModel
  override var assetName = "${resourcesUtil.getString(R.string.market_exchange_etf_group_name)}_EtfDataFragment"

  override fun onDataLoaded() {
    if (trackingService.adsEnabled) {
      adapter.getPresenter().addBannerAdTop(trackingService.etfDetailTopBanner)
      adapter.getPresenter().addBannerAdFooter(trackingService.etfDetailFooterBanner)
    }
  }

  override fun observeData() {
    // Observing on viewLifecycleOwner stops updates once this tab's view is destroyed.
    val callback = CallbackDispatcher(this, 0)
    viewModel.etfWmInstrumentData.observe(viewLifecycleOwner) { callback(it) }
  }

  override fun loadData(forceRefresh: Boolean) {
    super.loadData(forceRefresh)
    // The extra field names come from a string-array resource, and forceRefresh is passed straight
    // through.
    viewModel.loadEtfData(instrument.baseData.id, resources.getStringArray(R.array.etf_data_additional_data).toList(), forceRefresh)
  }

  override fun tag(): String =
      "EtfDetailFragment"
}
