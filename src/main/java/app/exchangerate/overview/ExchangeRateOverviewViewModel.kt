/*
 * Holds news and instrument groups in MutableLiveData behind read-only LiveData getters, and
 * starts loads in viewModelScope through fetchOverview and fetchKryptoList. Koin's inject resolves
 * the use case lazily, on first access.
 */
package app.exchangerate.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.task.GetExchangeRateOverviewUseCase
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/** The exchange rate overview: the rates (or crypto currencies) of the selected tab, and the news. */
class ExchangeRateOverviewViewModel : SnackBarViewModel() {
    val exchangeRateUseCase: GetExchangeRateOverviewUseCase by inject()

    val mutableNews = MutableLiveData<List<NewsInfo>>()
    val news: LiveData<List<NewsInfo>> get() = mutableNews
    val mutableInstruments = MutableLiveData<List<InstrumentGroupWrapper>>()
    val instruments: LiveData<List<InstrumentGroupWrapper>> get() = mutableInstruments

    /**
     * Each call launches a separate coroutine; overlapping calls are not cancelled, so a slower
     * earlier load can finish last.
     */
    fun loadOverview(tabCode: String, forceRefresh: Boolean) {
        // The arguments are passed in reverse order, forceRefresh first and tabCode second, here
        // and in loadKrypto.
        viewModelScope.launch { fetchOverview(forceRefresh, tabCode) }
    }

    fun loadKrypto(tabCode: String, forceRefresh: Boolean) {
        viewModelScope.launch { fetchKryptoList(forceRefresh, tabCode) }
    }
}
