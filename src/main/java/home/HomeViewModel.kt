/*
 * Holds the home screen's state as LiveData and loads it through use cases. In requestData, a
 * forced load first sets the refresh flag, then the definitions are awaited. After that, the home
 * request starts in viewModelScope and the market overview loads. Results go into MutableLiveData
 * fields, which the screen reads through read-only getters. Failures go to errorData and the snack
 * bar. Several properties are aliases of the same use case or LiveData object, so a value written
 * under one name shows under the others.
 */
package home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.task.GetDefinitionsUseCase
import de.oblefen.net.data.task.GetHomeUseCase
import de.oblefen.net.data.task.GetMarketOverviewUseCase
import de.oblefen.net.data.task.GetTalraLioUseCase
import de.oblefen.net.data.local.room.entity.JsonHome
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.BannerSpecial
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import org.koin.core.component.inject
import kotlinx.coroutines.launch

class HomeViewModel(
    val getDefinitionsUseCase: GetDefinitionsUseCase,
    val getMarketOverviewUseCase: GetMarketOverviewUseCase,
    val getHomeUseCase: GetHomeUseCase
) : SnackBarViewModel() {
    val definitions = MutableLiveData<Any>()
    val marketOverview = MutableLiveData<List<InstrumentGroupWrapper>>()
    val home = MutableLiveData<JsonHome>()

    /** The loaders in this package read the use cases and write the lists under these names. */
    val useCase: GetMarketOverviewUseCase get() = getMarketOverviewUseCase
    /**
     * These names all return the one market overview use case.
     */
    val repository: GetMarketOverviewUseCase get() = getMarketOverviewUseCase
    val listRepository: GetMarketOverviewUseCase get() = getMarketOverviewUseCase
    val talraLioUseCase: GetTalraLioUseCase by inject()

    /**
     * Same objects as home and marketOverview, not copies.
     */
    val _home get() = home
    val _marketOverview get() = marketOverview
    val newsList = MutableLiveData<List<NewsInfo>>()
    val news get() = newsList
    val _hotStuffNews = MutableLiveData<List<NewsInfo>>()
    val officialQuotes = MutableLiveData<List<InstrumentGroupWrapper>>()
    val shareMostWanted = MutableLiveData<List<InstrumentGroupWrapper>>()
    val shareWinner = MutableLiveData<List<InstrumentGroupWrapper>>()
    val _indexList = MutableLiveData<List<InstrumentGroupWrapper>>()
    val daxList = MutableLiveData<List<InstrumentGroupWrapper>>()
    val tecDaxList = MutableLiveData<List<InstrumentGroupWrapper>>()
    val euroStoxxList = MutableLiveData<List<InstrumentGroupWrapper>>()
    val commodityList = MutableLiveData<List<InstrumentGroupWrapper>>()
    val exchangeRateList = MutableLiveData<List<InstrumentGroupWrapper>>()
    val bannerSpecials = MutableLiveData<List<BannerSpecial>>()
    val marketOverviewBanner = MutableLiveData<BannerTag?>()

    /** The home screen observes the lists under these names. */
    val loadHomeData: LiveData<JsonHome> get() = home
    val newsData: LiveData<List<NewsInfo>> get() = newsList
    val quotesData: LiveData<List<InstrumentGroupWrapper>> get() = officialQuotes
    val chartData: LiveData<List<InstrumentGroupWrapper>> get() = marketOverview
    val mostWantedData: LiveData<List<InstrumentGroupWrapper>> get() = shareMostWanted
    val winnerData: LiveData<List<InstrumentGroupWrapper>> get() = shareWinner
    val indexData: LiveData<List<InstrumentGroupWrapper>> get() = _indexList
    val rankData: LiveData<List<InstrumentGroupWrapper>> get() = daxList
    val stocksData: LiveData<List<InstrumentGroupWrapper>> get() = tecDaxList
    val euroStoxxData: LiveData<List<InstrumentGroupWrapper>> get() = euroStoxxList
    val tabData: LiveData<List<InstrumentGroupWrapper>> get() = commodityList
    val exchangeData: LiveData<List<InstrumentGroupWrapper>> get() = exchangeRateList
    val bannerData: LiveData<BannerTag?> get() = marketOverviewBanner
    val errorData = MutableLiveData<Result.Error?>()
    /** Its false latches the screen's loaded flag, which stops the scroll from loading the news; no home request sets it. */
    val loadingData = MutableLiveData<Boolean>()
    /**
     * Only a forced requestData writes it, always to true; this class never resets it.
     */
    val refreshData = MutableLiveData<Boolean>()
    /**
     * Set together with home on each successful home load.
     */
    val dataReady = MutableLiveData<JsonHome>()

    /**
     * Definitions load first and finish before anything else starts. Home then runs in its own
     * coroutine alongside the market overview. A forced request first clears the lists shown.
     */
    suspend fun requestData(forceRefresh: Boolean) {
        if (forceRefresh) refreshData.value = true
        loadDefinitions()
        // launch returns at once, so loadMarketOverview below starts without waiting for home.
        viewModelScope.launch {
            val result = getHomeUseCase.invoke(forceRefresh)
            if (result is Result.Success) {
                // On failure, home keeps its earlier value, and only the error and snack bar are
                // set.
                home.value = result.data
                dataReady.value = result.data
            } else {
                // Any result that is not Success is treated as Result.Error; another type would
                // throw here.
                errorData.value = result as Result.Error
                showSnackBarMessage(result)
            }
        }
        loadMarketOverview(forceRefresh)
    }

    suspend fun loadHome() {
        // Hands this model to the loadHome overload that takes it and never forces a refresh.
        loadHome(this, false)
    }

    suspend fun loadHotStuffNews(forceRefresh: Boolean) {
        loadHotStuffNews(this, forceRefresh)
    }

    suspend fun loadIndexList(forceRefresh: Boolean) {
        loadIndexList(this, forceRefresh)
    }

    /** The news to show; no list shows none. */
    fun hasOnlyAdvertisement(news: List<NewsInfo>?): List<NewsInfo> = news.orEmpty()

    suspend fun loadDefinitions() {
        // Always requests without force, even when requestData was forced.
        val result = getDefinitionsUseCase.getDefinitions(false)
        if (result is Result.Success) {
            definitions.value = result.data
        } else {
            // As in requestData, a non-Success result is cast to Result.Error.
            showSnackBarMessage(result as Result.Error)
        }
    }

    /**
     * Forwards to the overload taking this model, with no force by default.
     */
    suspend fun loadMarketOverview(forceRefresh: Boolean = false) {
        loadMarketOverview(this, forceRefresh)
    }
}
