package app.etf.fragments

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.R
import facts.adapter.PayoutsAdapter
import facts.presenter.PayoutsPresenter
import instrument.detail.BaseDetailInstrumentFragment
import instrument.detail.CallbackDetailFragment
import kotlinx.coroutines.launch

class EtfPayoutsFragment : CallbackDetailFragment<PayoutsAdapter, PayoutsPresenter>() {
  override lateinit var adapter: PayoutsAdapter
  override fun createAdapter(activity: FragmentActivity, recyclerView: RecyclerView): PayoutsAdapter {
    // The view lifecycle owner is asserted non-null, so the adapter must be created only after the
    // fragment view exists, or this throws.
    adapter = PayoutsAdapter(activity, viewLifecycleOwner.lifecycle, recyclerView)
    return adapter
  }

  override val viewModel: ExchangeRateViewModel by viewModels(ownerProducer = { parentFragment as BaseDetailInstrumentFragment }) {
    defaultViewModelProviderFactory
  }
  override var assetName: String = "${resourcesUtil.getString(R.string.market_exchange_etf_group_name)}_EtfPayoutsFragment"

  override fun tag(): String {
    return "EtfPayoutsFragment"
  }

  override fun onDataLoaded() {
    if (trackingService.isDataAvailable) {
      adapter.getPresenter().bind(trackingService.facts)
      adapter.getPresenter().addFooterBanner(trackingService.etfDetailFooterBanner)
    }
  }

  override fun observeData() {
    // Id 1 adds both the payout chart and the payout calendar for each emitted list.
    val callback = CallbackDispatcher(this, 1)
    viewModel.payoutsData.observe(viewLifecycleOwner) { callback(it) }
  }

  override fun loadData(forceRefresh: Boolean) {
    super.loadData(forceRefresh)
    val payoutsViewModel = viewModel
    // The id is read before launching, so the coroutine uses the instrument shown at call time.
    val id = instrument.baseData.id
    // The load runs in viewModelScope, which follows the parent-scoped view model rather than this
    // fragment's view.
    payoutsViewModel.viewModelScope.launch { payoutsViewModel.loadPayouts(id) }
  }
}
