/*
 * Exposes the parent CFBasedDetailViewModel's LiveData under ETF names and forwards loads to
 * loader functions from ui.cfdetail. The two fact loads are launched in viewModelScope and are
 * cancelled with the view model, while payouts and asset allocations are suspend functions whose
 * result goes straight back to the caller.
 */
package app.etf.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.task.GetCFBasedDetailUseCase
import kotlinx.coroutines.launch
import ui.cfdetail.CFBasedDetailViewModel
import ui.cfdetail.loadAssetAllocations as fetchAssetAllocations
import ui.cfdetail.loadInstrumentFacts
import ui.cfdetail.loadInstrumentFactsLive
import ui.cfdetail.loadPayouts as fetchPayouts

/** An ETF's detail tabs: quote, data and profile facts by headline, payouts and asset allocations. */
class ExchangeRateViewModel : CFBasedDetailViewModel(GetCFBasedDetailUseCase(GetCFBasedDetailUseCase.SupportedInstrumentType.ETF)) {
    val etfWmInstrumentData: LiveData<List<FactWrapper>> get() = factsLiveData
    val etfWmInstrumentProfileData: LiveData<List<FactWrapper>> get() = headlinesLiveData
    val payoutsData: LiveData<List<FactWrapper>> get() = payoutsLiveData
    val liveData: LiveData<List<Fact>> get() = assetAllocationsLiveData

    /**
     * Each call starts a new coroutine; earlier calls are neither cancelled nor merged, so
     * overlapping loads may finish in any order.
     */
    fun loadEtfData(instrumentId: Int, headlines: List<String>, refresh: Boolean) {
        viewModelScope.launch { loadInstrumentFacts(refresh, instrumentId, headlines) }
    }

    /**
     * Works like loadEtfData, but calls loadInstrumentFactsLive instead of loadInstrumentFacts.
     */
    fun loadEtfInstrumentProfileData(instrumentId: Int, headlines: List<String>, refresh: Boolean) {
        viewModelScope.launch { loadInstrumentFactsLive(refresh, instrumentId, headlines) }
    }

    /**
     * Runs in the caller's coroutine, not in viewModelScope, so it stops when the caller's scope
     * is cancelled; loadAssetAllocations below behaves the same way.
     */
    suspend fun loadPayouts(instrumentId: Int) = fetchPayouts(instrumentId)

    suspend fun loadAssetAllocations(instrumentId: Int) = fetchAssetAllocations(instrumentId)
}
