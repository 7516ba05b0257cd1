package app.etf.fragments

import androidx.fragment.app.viewModels
import de.oblefen.net.R
import instrument.detail.BaseDetailInstrumentFragment
import instrument.detail.InstrumentListFragment

class EtfDetailFragment : InstrumentListFragment() {

  /**
   * The view model is scoped to the parent BaseDetailInstrumentFragment, so sibling tabs share one
   * ExchangeRateViewModel and its data. A parent of any other type fails the cast.
   */
  override val viewModel: ExchangeRateViewModel by viewModels(ownerProducer = { parentFragment as BaseDetailInstrumentFragment }) {
    defaultViewModelProviderFactory
  }
  override var assetName = "${resourcesUtil.getString(R.string.market_exchange_etf_group_name)}_EtfDataFragment"

  override fun onDataLoaded() {
    if (trackingService.isDataAvailable) {
      adapter.getPresenter().bind(trackingService.facts)
      adapter.getPresenter().addFooterBanner(trackingService.etfDetailFooterBanner)
    }
  }

  override fun observeData() {
    // Id 0 passes the facts list to the presenter's setFacts.
    val callback = CallbackDispatcher(this, 0)
    viewModel.etfWmInstrumentData.observe(viewLifecycleOwner) { callback(it) }
  }

  override fun loadData(forceRefresh: Boolean) {
    super.loadData(forceRefresh)
    viewModel.loadEtfData(instrument.baseData.id, resources.getStringArray(R.array.etf_data_additional_data).toList(), forceRefresh)
  }

  override fun tag(): String =
      "EtfDetailFragment"
}
