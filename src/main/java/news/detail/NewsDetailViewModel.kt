/*
 * Holds one article page's state; the page fragment sets news, observes newsInfoState and calls
 * loadNewsInfo with the page's id.
 */
package news.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.local.room.entity.JsonNews
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.repository.NewsInfoRepository
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * State of one article page: the news it shows and its full text from the server.
 */
class NewsDetailViewModel : SnackBarViewModel() {

    /**
     * Resolved through Koin on first access, not when the view model is built.
     */
    val repository: NewsInfoRepository by inject()
    val bookmarkManager: NewsBookmarkStore by inject()

    var news: NewsInfo? = null

    /**
     * Being LiveData, an observer attached after a value arrived still receives it.
     */
    val newsInfoState: MutableLiveData<JsonNews> = MutableLiveData()

    fun loadNewsInfo(refresh: Boolean, newsId: Int) {
        // Runs in viewModelScope, so a load still pending is cancelled when the view model is
        // cleared.
        viewModelScope.launch { FetchNewsInfoLambda(this@NewsDetailViewModel, refresh, newsId).invokeSuspend() }
    }
}
