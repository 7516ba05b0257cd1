/*
 * Lists news for the current instrument. loadData launches LoadExchangeRateNewsCoroutine in the
 * view model's scope, and the view model publishes its result to the news LiveData. observeData
 * forwards that LiveData to a CallbackDispatcher through LiveDataObserverWrapper. onDateSelected
 * requests news from another date through the same coroutine, without forcing a refresh.
 */
package app.viewmodel

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import commodity.LiveDataObserverWrapper
import androidx.lifecycle.viewModelScope
import app.etf.fragments.CallbackDispatcher
import instrument.detail.CallbackDetailFragment
import base.viewmodel.SnackBarViewModel
import kotlinx.coroutines.launch
import java.util.Date
import de.oblefen.net.R

class ExchangeRateNewsListFragment : CallbackDetailFragment() {

    private val exchangeRateViewModel: ExchangeRateViewModel by viewModels(
        factoryProducer = { defaultViewModelProviderFactory }
    )

    /**
     * Banners go at the top and the footer of the presenter's list, and only when ads are enabled.
     */
    override fun onDataLoaded() {
        if (trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(
                trackingService.exchangeRateDetailTopBanner
            )
            adapter.getPresenter().addBannerAdFooter(
                trackingService.exchangeRateDetailFooterBanner
            )
        }
    }

    override var assetName: String =
        resourcesUtil.getString(R.string.s5_string_03f5) + "_ExchangeRateNewsListFragment"

    override fun tag(): String = "ExchangeRateNewsListFragment"

    override fun getViewModel(): SnackBarViewModel {
        return exchangeRateViewModel
    }

    override fun observeData() {
        super.observeData()
        exchangeRateViewModel.news.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper(CallbackDispatcher(this, 11))
        )
    }

    override fun loadData(forceRefresh: Boolean) {
        super.loadData(forceRefresh)
        val viewModel = exchangeRateViewModel
        val instrumentId = instrument.baseData.id
        // The first page is requested from the current time; later pages use the date passed to
        // onDateSelected.
        val date = Date()
        viewModel.viewModelScope.launch(
            block = LoadExchangeRateNewsCoroutine(viewModel, forceRefresh, instrumentId, date)
        )
    }

    override fun onDateSelected(adapterPosition: Int?, date: Date?) {
        // A null date makes no request and tracks no screen.
        if (date == null) {
            return
        }
        val viewModel = exchangeRateViewModel
        val instrumentId = instrument.baseData.id
        // Requests from a chosen date never force a refresh; only loadData passes forceRefresh
        // through.
        viewModel.viewModelScope.launch(
            block = LoadExchangeRateNewsCoroutine(viewModel, false, instrumentId, date)
        )
        // The screen is tracked as soon as the request is launched, before any news arrives.
        trackScreen()
    }
}
