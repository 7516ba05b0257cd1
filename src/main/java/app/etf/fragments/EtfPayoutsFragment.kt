/*
 * Shows the ETF payouts tab. createAdapter builds the lazy group adapter and stores it in the
 * adapter property, and loadData starts the payouts load in the view model's scope. observeData
 * turns each payouts list into a chart item and a calendar item through CallbackDispatcher id 1.
 * Banner ads are added on data load when enabled.
 */
package app.etf.fragments

import base.viewmodel.SnackBarViewModel

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.R
import app.carousel.LazyGroupHolder
import facts.adapter.PayoutsAdapter
import instrument.detail.BaseDetailInstrumentFragment
import kotlinx.coroutines.launch

class EtfPayoutsFragment : BaseDetailInstrumentFragment<LazyGroupHolder, PayoutsAdapter>() {
  override lateinit var adapter: LazyGroupHolder
  /**
   * The adapter must be assigned here before any presenter call, because reading the lateinit
   * property earlier throws.
   */
  override fun createAdapter(activity: FragmentActivity, recyclerView: RecyclerView): LazyGroupHolder {
    adapter = LazyGroupHolder(activity, viewLifecycleOwner.lifecycle, recyclerView)
    return adapter
  }

  @get:JvmName("getExchangeRateViewModel")
  val viewModel: ExchangeRateViewModel by viewModels(ownerProducer = { requireParentFragment() }) {
    defaultViewModelProviderFactory
  }
  override fun getViewModel(): SnackBarViewModel = viewModel
  override var assetName: String = "${resourcesUtil.getString(R.string.market_exchange_etf_group_name)}_EtfPayoutsFragment"

  override fun tag(): String {
    return "EtfPayoutsFragment"
  }

  override fun onDataLoaded() {
    if (trackingService.adsEnabled) {
      adapter.getPresenter().addBannerAdTop(trackingService.etfDetailTopBanner)
      adapter.getPresenter().addBannerAdFooter(trackingService.etfDetailFooterBanner)
    }
  }

  override fun observeData() {
    val callback = CallbackDispatcher(this, 1)
    viewModel.payoutsData.observe(viewLifecycleOwner) { callback(it) }
  }

  override fun loadData(forceRefresh: Boolean) {
    super.loadData(forceRefresh)
    val payoutsViewModel = viewModel
    val id = instrument.baseData.id
    // The load runs in viewModelScope, so it continues across view recreation and is cancelled
    // only when the view model is cleared. forceRefresh reaches only the superclass call.
    payoutsViewModel.viewModelScope.launch { payoutsViewModel.loadPayouts(id) }
  }
}
