package dalbera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.task.GetDalbeRaUseCase
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/** The index overview: the index lists of the selected tab and the index news. */
class ExchangeRateViewModel : SnackBarViewModel() {
    val dalbeRaUseCase: GetDalbeRaUseCase by inject()

    val newsData = MutableLiveData<List<NewsInfo>>()
    val news: LiveData<List<NewsInfo>> get() = newsData
    val overviewData = MutableLiveData<List<InstrumentGroupWrapper>>()
    val instruments: LiveData<List<InstrumentGroupWrapper>> get() = overviewData

    /** Loads the index lists of one tab id ("0", "15", ...). */
    fun loadOverview(tabId: String, refresh: Boolean) {
        viewModelScope.launch { loadDalbeRa(refresh, tabId) }
    }
}
