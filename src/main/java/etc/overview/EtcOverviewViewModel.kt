package etc.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.task.GetEtcOverviewUseCase
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/** The ETC overview: the ETCs of the selected asset type tab, and the ETC news. */
class EtcOverviewViewModel : SnackBarViewModel() {
    val useCase: GetEtcOverviewUseCase by inject()

    val newsData = MutableLiveData<List<NewsInfo>>()
    val newsLiveData: LiveData<List<NewsInfo>> get() = newsData
    val overviewData = MutableLiveData<List<InstrumentGroupWrapper>>()
    val instrumentsLiveData: LiveData<List<InstrumentGroupWrapper>> get() = overviewData

    /** Loads the ETC list of one asset type id. */
    fun loadTab(assetType: String, refresh: Boolean) {
        viewModelScope.launch { loadOverview(refresh, assetType) }
    }
}
