package app.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.task.GetShareDetailUseCase
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Holds one LiveData pair per detail section: loaders write the mutable* field and fragments
 * observe the read-only view.
 */
class ShareDetailViewModel (
    val useCase: GetShareDetailUseCase,

    ): SnackBarViewModel() {

    val mutableShare = MutableLiveData<Share?>()
    /**
     * share is the same MutableLiveData object, not a LiveData-typed view like the others. A null
     * value is allowed.
     */
    val share = mutableShare

    val mutableLiveData2 = MutableLiveData<List<Dividend2>>()
    val liveData2: LiveData<List<Dividend2>> = mutableLiveData2
    val mutableLiveData3 = MutableLiveData<List<Dates>>()
    val liveData3: LiveData<List<Dates>> = mutableLiveData3
    val mutableLiveData4 = MutableLiveData<List<Earning>>()
    val liveData4: LiveData<List<Earning>> = mutableLiveData4
    val mutableLiveData5 = MutableLiveData<List<Revenue2>>()
    val liveData5: LiveData<List<Revenue2>> = mutableLiveData5
    val mutableLiveData6 = MutableLiveData<List<StockSplit2>>()
    val liveData6: LiveData<List<StockSplit2>> = mutableLiveData6
    val mutableLiveData7 = MutableLiveData<List<ReportCard>>()
    val liveData7: LiveData<List<ReportCard>> = mutableLiveData7
    val mutableLiveData8 = MutableLiveData<List<SeminannualReports>>()
    val liveData8: LiveData<List<SeminannualReports>> = mutableLiveData8
    /**
     * loadSignals writes mutableSignals, not this list, so observers of liveData9 see nothing from
     * it.
     */
    val mutableLiveData9 = MutableLiveData<List<Signal>>()
    val liveData9: LiveData<List<Signal>> = mutableLiveData9
    val mutableLiveData10 = MutableLiveData<List<PaperInfoModel>>()
    val liveData10: LiveData<List<PaperInfoModel>> = mutableLiveData10


    val mutableShareholderStructure = MutableLiveData<List<ShareholderStructure>>()
    val shareholderStructure: LiveData<List<ShareholderStructure>> = mutableShareholderStructure

    val mutableVideos = MutableLiveData<List<Video>>()
    val videos: LiveData<List<Video>> = mutableVideos

    val mutableSignals = MutableLiveData<List<Signal>>()
    val signals: LiveData<List<Signal>> = mutableSignals

    val mutableLiveData11 = MutableLiveData<List<String>>()
    val liveData11: LiveData<List<String>> = mutableLiveData11

    val mutableLiveData12 = MutableLiveData<List<StockDates>>()
    val liveData12: LiveData<List<StockDates>> = mutableLiveData12

    /**
     * Runs in viewModelScope, so loading stops when this ViewModel is cleared. limit is passed
     * only to LoadNews.
     */
    public fun refreshShareDetail(refresh: Boolean,instrumentId: Int, date: Date, limit: Int) {
        viewModelScope.launch() {
            LoadNews(this@ShareDetailViewModel, refresh, instrumentId,date,limit)
        }
    }
}
