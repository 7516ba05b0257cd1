/*
 * Backs a fund's detail tabs with four read-only views over the base model's LiveData and four
 * load methods. Each load method launches one base-class loader in viewModelScope, so the work
 * stops when the model is cleared.
 */
package app.fund.fragments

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

/** A fund's detail tabs: data and profile facts by headline, payouts and asset allocations. */
class FundViewModel : CFBasedDetailViewModel(GetCFBasedDetailUseCase(GetCFBasedDetailUseCase.SupportedInstrumentType.FUND)) {
    val fundData: LiveData<List<FactWrapper>> get() = factsLiveData
    val profile: LiveData<List<FactWrapper>> get() = headlinesLiveData
    val payouts: LiveData<List<FactWrapper>> get() = payoutsLiveData
    val assetAllocations: LiveData<List<Fact>> get() = assetAllocationsLiveData

    /**
     * This method takes the instrument id first and refresh last, but the loader takes refresh
     * first, so keep both orders in step when changing either.
     */
    fun loadFundData(instrumentId: Int, headlines: List<String>, refresh: Boolean) {
        viewModelScope.launch { loadInstrumentFacts(refresh, instrumentId, headlines) }
    }

    fun loadProfile(instrumentId: Int, headlines: List<String>, refresh: Boolean) {
        viewModelScope.launch { loadInstrumentFactsLive(refresh, instrumentId, headlines) }
    }

    fun loadPayouts(instrumentId: Int) {
        // The loader is called under its import alias because an unaliased loadPayouts here would
        // resolve to this member and call itself.
        viewModelScope.launch { fetchPayouts(instrumentId) }
    }

    fun loadAssetAllocations(instrumentId: Int) {
        viewModelScope.launch { fetchAssetAllocations(instrumentId) }
    }
}
