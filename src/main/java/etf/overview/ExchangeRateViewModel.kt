package etf.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.task.GetEtfOverviewUseCase
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/** The ETF overview: the ETFs of the selected period and tab, and the ETF news. */
class ExchangeRateViewModel : SnackBarViewModel() {
    val getEtfOverviewUseCase: GetEtfOverviewUseCase by inject()

    val mutableNewsData = MutableLiveData<List<NewsInfo>>()
    val newsData: LiveData<List<NewsInfo>> get() = mutableNewsData
    val mutableOverviewData = MutableLiveData<List<InstrumentGroupWrapper>>()
    val overviewData: LiveData<List<InstrumentGroupWrapper>> get() = mutableOverviewData

    /** Loads the overview of one period ("3", "12", "36", "60" months) and tab ("0" to "3"). */
    fun loadOverview(period: String, tab: String, refresh: Boolean) {
        viewModelScope.launch { LoadOverviewCoroutine(this@ExchangeRateViewModel, refresh, period, tab) }
    }
}
