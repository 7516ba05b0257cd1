/*
 * Holds the LiveData lists for a news overview screen: latest and older news read from a bookmark
 * store's preferences, plus news and videos fetched through the use case. Stored lists are parsed
 * synchronously on the caller's thread. Network loads run in viewModelScope and either publish
 * their data or pass the error to the snackbar base class.
 */
package news.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.JsonVideo as Video
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.task.GetNewsOverviewUseCase
import kotlinx.coroutines.launch
import org.koin.core.component.get
import news.detail.NewsBookmarkStore
import java.util.Date

class NewsOverviewViewModel(
        private val newsOverviewUseCase: GetNewsOverviewUseCase,
) : SnackBarViewModel() {

    /**
     * The store is resolved from Koin on first use and then shared by both update methods.
     */
    val storeLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NewsBookmarkStore>() }

    private val mutableNews = MutableLiveData<List<NewsInfo>>()
    val news: LiveData<List<NewsInfo>> = mutableNews

    private val mutableLatestNews = MutableLiveData<List<NewsInfo>>()
    val latestNews: LiveData<List<NewsInfo>> = mutableLatestNews

    private val mutableOlderNews = MutableLiveData<List<NewsInfo>>()
    val olderNews: LiveData<List<NewsInfo>> = mutableOlderNews

    private val mutableVideos = MutableLiveData<List<Video>>()
    val videos: LiveData<List<Video>> = mutableVideos

    fun updateLatestNews() {
        val store = storeLazy.value
        // The latest and older lists differ only in the key they read from the store.
        val json = store.preferences.getString(store.latestNewsKey(), "")
        // Shown in reverse of the stored order
        mutableLatestNews.value = store.newsConverter.toNewsInfoList(json).toTypedArray().reversed()
    }

    fun updateOlderNews() {
        val store = storeLazy.value
        val json = store.preferences.getString(store.olderNewsKey(), "")
        // Shown in reverse of the stored order
        mutableOlderNews.value = store.newsConverter.toNewsInfoList(json).toTypedArray().reversed()
    }

    fun loadNewsOverview(refresh: Boolean, page: String, from: Date) {
        // viewModelScope uses the main dispatcher, so setting value directly is allowed, and the
        // job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // The two fixed string arguments are passed unchanged; only refresh, page and from
            // vary per call.
            val result = newsOverviewUseCase.getNews(refresh, "1", page, "20", from)
            if (result is Result.Success) {
                // This replaces the whole list; pages are not appended here.
                mutableNews.value = result.data.news
            } else {
                showSnackBarMessage(result as Result.Error)
            }
        }
    }

    fun loadVideos(refresh: Boolean, from: Date) {
        viewModelScope.launch {
            // Success and error are handled the same way as in loadNewsOverview, but the result is
            // published to videos.
            val result = newsOverviewUseCase.getVideos(refresh, from)
            if (result is Result.Success) {
                mutableVideos.value = result.data.videos
            } else {
                showSnackBarMessage(result as Result.Error)
            }
        }
    }
}
