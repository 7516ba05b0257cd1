/*
 * Holds the state of a share detail screen as pairs of a public MutableLiveData and a read-only
 * LiveData view over the same object. Top-level loader functions in this package take the
 * ViewModel, call its useCase and write the mutable value on success, while fragments observe the
 * read-only side on their view lifecycle. The suspend load methods only forward to those
 * package-level functions, passing this ViewModel as the target. refreshShareDetail instead
 * launches loadNews itself in viewModelScope.
 */
package app.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.JsonVideo
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.FactListWrapper
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.task.GetShareDetailUseCase
import java.util.Date
import kotlinx.coroutines.launch

/**
 * useCase defaults to a new GetShareDetailUseCase, so each ViewModel gets its own unless one is
 * passed in; every loader shown fetches through it.
 */
class ShareDetailViewModel (
    val useCase: GetShareDetailUseCase = GetShareDetailUseCase(),

    ): SnackBarViewModel() {

    /**
     * Nullable, and written by loadShare with the fetched Instrument on success; share and
     * instrumentLiveData are two more references to this same object.
     */
    val mutableShare = MutableLiveData<Instrument?>()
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
    val mutableLiveData9 = MutableLiveData<List<Signal>>()
    val liveData9: LiveData<List<Signal>> = mutableLiveData9
    val mutableLiveData10 = MutableLiveData<List<PaperInfoModel>>()
    val liveData10: LiveData<List<PaperInfoModel>> = mutableLiveData10


    /**
     * Written only by loadShareholderStructure on success, so after a failed fetch observers keep
     * the last list.
     */
    val mutableShareholderStructure = MutableLiveData<List<FactValue>>()
    val shareholderStructure: LiveData<List<FactValue>> = mutableShareholderStructure

    /**
     * loadVideos fills this with the videos of the fetched JsonVideoList; a failure leaves the old
     * list.
     */
    val mutableVideos = MutableLiveData<List<JsonVideo>>()
    val videos: LiveData<List<JsonVideo>> = mutableVideos

    /**
     * loadSignals sets this to the fetched list, or to an empty list on failure, so
     * SignalsFragment gets a new emission after each load.
     */
    val mutableSignals = MutableLiveData<List<FactWrapper>>()
    val signals: LiveData<List<FactWrapper>> = mutableSignals

    val mutableLiveData11 = MutableLiveData<List<String>>()
    val liveData11: LiveData<List<String>> = mutableLiveData11

    val mutableLiveData12 = MutableLiveData<List<StockDates>>()
    val liveData12: LiveData<List<StockDates>> = mutableLiveData12

    /** The share's sections; the loaders of this package write the mutable* values. */
    val instrumentLiveData: LiveData<Instrument?> = mutableShare
    /**
     * The public names differ from the backing fields: primary facts appear as
     * instrumentStateLiveData and secondary facts as chartPerformanceLiveData. Match each pair by
     * its assignment, not by its name.
     */
    val mutablePrimaryFacts = MutableLiveData<List<FactWrapper>>()
    val instrumentStateLiveData: LiveData<List<FactWrapper>> = mutablePrimaryFacts
    val mutableSecondaryFacts = MutableLiveData<List<FactWrapper>>()
    val chartPerformanceLiveData: LiveData<List<FactWrapper>> = mutableSecondaryFacts
    val mutableCalrolin = MutableLiveData<List<FactWrapper>>()
    val calrolinLiveData: LiveData<List<FactWrapper>> = mutableCalrolin
    val mutableBalances = MutableLiveData<List<FactListWrapper>>()
    val balances: LiveData<List<FactListWrapper>> = mutableBalances
    val mutableEstimates = MutableLiveData<List<FactListWrapper>>()
    val estimatesLiveData: LiveData<List<FactListWrapper>> = mutableEstimates
    val mutableExtraDataFacts = MutableLiveData<List<FactWrapper>>()
    val dividendsLiveData: LiveData<List<FactWrapper>> = mutableExtraDataFacts
    val mutableDataFacts = MutableLiveData<List<FactWrapper>>()
    val grouppedEvents: LiveData<List<FactWrapper>> = mutableDataFacts
    val mutableEvents = MutableLiveData<List<FactWrapper>>()
    val eventsLiveData: LiveData<List<FactWrapper>> = mutableEvents
    val mutableNews = MutableLiveData<List<NewsInfo>>()
    val newsLiveData: LiveData<List<NewsInfo>> = mutableNews
    val mutableObjectives = MutableLiveData<List<FactWrapper>>()
    val objectivesLiveData: LiveData<List<FactWrapper>> = mutableObjectives
    val mutablePeerGroup = MutableLiveData<List<FactWrapper>>()
    val peerGroupLiveData: LiveData<List<FactWrapper>> = mutablePeerGroup

    /**
     * Forwards to the package-level loadShare with this ViewModel inserted as the second argument
     * and returns whatever that function returns.
     */
    suspend fun loadShare(preferredMarketplace: String?, refresh: Boolean, instrumentId: Int, primaryFacts: List<String>, secondaryFacts: List<String>) =
        app.fragments.loadShare(preferredMarketplace, this, refresh, instrumentId, primaryFacts, secondaryFacts)

    suspend fun loadCalrolin(refresh: Boolean, instrumentId: Int) = app.fragments.loadCalrolin(this, refresh, instrumentId)

    suspend fun loadBalances(refresh: Boolean, instrumentId: Int) = app.fragments.loadBalances(this, refresh, instrumentId)

    suspend fun loadSecondaryFacts(refresh: Boolean, instrumentId: Int, headlines: List<String>) =
        app.fragments.loadSecondaryFacts(this, refresh, instrumentId, headlines)

    suspend fun loadEstimates(refresh: Boolean, instrumentId: Int) = app.fragments.loadEstimates(this, refresh, instrumentId)

    /**
     * Runs in viewModelScope, so loading stops when this ViewModel is cleared. limit is passed
     * only to loadNews.
     */
    public fun refreshShareDetail(refresh: Boolean,instrumentId: Int, date: Date, limit: Int) {
        // launch with no arguments inherits viewModelScope's context, so loadNews starts on the
        // main thread, where setting LiveData.value directly is allowed.
        viewModelScope.launch() {
            loadNews(this@ShareDetailViewModel, refresh, instrumentId,date,limit)
        }
    }
}
