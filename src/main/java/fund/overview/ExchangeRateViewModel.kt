package fund.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.task.GetFundOverviewUseCase
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/** The fund overview: the funds of the selected period and tab, and the fund news. */
class ExchangeRateViewModel : SnackBarViewModel() {
    val fundOverviewUseCase: GetFundOverviewUseCase by inject()

    val mutableNews = MutableLiveData<List<NewsInfo>>()
    val news: LiveData<List<NewsInfo>> get() = mutableNews
    val mutableFundOverview = MutableLiveData<List<InstrumentGroupWrapper>>()
    val fundOverview: LiveData<List<InstrumentGroupWrapper>> get() = mutableFundOverview

    /** Loads the overview of one period ("3", "12", "36", "60" months) and tab ("0", "1"). */
    fun loadFundOverview(period: String, tab: String, refresh: Boolean) {
        viewModelScope.launch(block = FundOverviewFetchContinuation(this, refresh, period, tab))
    }
}
