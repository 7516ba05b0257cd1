/*
 * Loads one quote currency's crypto list through the injected use case. On success it publishes
 * the groups to instrumentGroups; otherwise it hands the error to the snack bar. Only this class
 * writes the backing MutableLiveData.
 */
package app.exchangerate.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.task.GetExchangeRateOverviewUseCase
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/** The crypto currency list of one quote currency ("eur", "usd"), as instrument groups. */
class InstrumentListViewModel : SnackBarViewModel() {
    val exchangeRateUseCase: GetExchangeRateOverviewUseCase by inject()

    private val mutableInstrumentGroups = MutableLiveData<List<InstrumentGroupWrapper>>()
    val instrumentGroups: LiveData<List<InstrumentGroupWrapper>> get() = mutableInstrumentGroups

    /**
     * qualified is the quote currency code; the use case takes it after forceRefresh.
     */
    fun loadInstrumentGroups(qualified: String, forceRefresh: Boolean) {
        viewModelScope.launch {
            // The value is assigned directly because viewModelScope runs on the main thread. Any
            // result other than Success is treated as Result.Error for the snack bar message.
            when (val result = exchangeRateUseCase.getExchangeRateKryptoList(forceRefresh, qualified)) {
                is Result.Success -> mutableInstrumentGroups.value = result.data
                else -> showSnackBarMessage(result as Result.Error)
            }
        }
    }
}
