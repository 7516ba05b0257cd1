/*
 * Shows the ETF profile tab. loadData requests profile data for the instrument, using field names
 * from a string-array resource, and observeData passes each emitted fact list to the presenter
 * through CallbackDispatcher id 2. onDataLoaded adds banner ads when enabled.
 */
package app.etf.fragments

import base.viewmodel.SnackBarViewModel

import androidx.fragment.app.viewModels
import de.oblefen.net.R
import instrument.detail.BaseDetailInstrumentFragment
import instrument.detail.AbstractAdapterFragment

class EtfProfileFragment : AbstractAdapterFragment() {
  @get:JvmName("getExchangeRateViewModel")
  val viewModel: ExchangeRateViewModel by viewModels(ownerProducer = { requireParentFragment() }) {
    defaultViewModelProviderFactory
  }
  override fun getViewModel(): SnackBarViewModel = viewModel
  override var assetName = "${resourcesUtil.getString(R.string.market_exchange_etf_group_name)}_EtfProfileFragment"

  override fun onDataLoaded() {
    if (trackingService.adsEnabled) {
      adapter.getPresenter().addBannerAdTop(trackingService.etfDetailTopBanner)
      adapter.getPresenter().addBannerAdFooter(trackingService.etfDetailFooterBanner)
    }
  }

  override fun observeData() {
    // Updates are observed on viewLifecycleOwner, so they stop when this tab's view is destroyed.
    val callback = CallbackDispatcher(this, 2)
    viewModel.etfWmInstrumentProfileData.observe(viewLifecycleOwner) { callback(it) }
  }

  override fun loadData(forceRefresh: Boolean) {
    super.loadData(forceRefresh)
    viewModel.loadEtfInstrumentProfileData(instrument.baseData.id, resources.getStringArray(R.array.etf_profile_additional_data).toList(), forceRefresh)
  }

  override fun tag(): String =
      "EtfProfileFragment"
}
