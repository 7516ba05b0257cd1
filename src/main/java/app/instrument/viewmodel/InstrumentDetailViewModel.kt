/*
 * Backs an ETC's detail tabs with two read-only LiveData views over the base model and two
 * loaders, each launched in viewModelScope. A repeated call starts another coroutine and does not
 * cancel the earlier one.
 */
package app.instrument.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.task.GetCFBasedDetailUseCase
import kotlinx.coroutines.launch
import ui.cfdetail.CFBasedDetailViewModel
import ui.cfdetail.loadInstrumentFacts
import ui.cfdetail.loadInstrumentFactsLive

/** An ETC's detail tabs: quote, data facts and profile facts by headline. */
class InstrumentDetailViewModel : CFBasedDetailViewModel(GetCFBasedDetailUseCase(GetCFBasedDetailUseCase.SupportedInstrumentType.ETC)) {
    /**
     * The getter returns the base model's own LiveData on each access, so observers attach to the
     * object the base class holds, not to a copy.
     */
    val details: LiveData<List<FactWrapper>> get() = factsLiveData
    val profile: LiveData<List<FactWrapper>> get() = headlinesLiveData

    fun loadDetails(instrumentId: Int, headlines: List<String>, refresh: Boolean) {
        viewModelScope.launch { loadInstrumentFacts(refresh, instrumentId, headlines) }
    }

    fun loadProfile(instrumentId: Int, headlines: List<String>, refresh: Boolean) {
        viewModelScope.launch { loadInstrumentFactsLive(refresh, instrumentId, headlines) }
    }
}
