package app.talralio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.task.GetTalraLioUseCase
import java.util.Date
import kotlinx.coroutines.launch

class ShareNewsViewModel(private val useCase: GetTalraLioUseCase = GetTalraLioUseCase()) :
    SnackBarViewModel() {

    private val mutableSharesNews = MutableLiveData<List<NewsInfo?>>()

    val sharesNews: LiveData<List<NewsInfo?>> = mutableSharesNews

    /** The overview's news, as the share overview observes them. */
    val news: LiveData<List<NewsInfo?>> get() = sharesNews


    private val mutableTalraLio = MutableLiveData<List<InstrumentGroupWrapper>>()

    val talraLio: LiveData<List<InstrumentGroupWrapper>> = mutableTalraLio

    /** The selected category's shares, as the share overview observes them. */
    val instruments: LiveData<List<InstrumentGroupWrapper>> get() = talraLio

    fun loadSharesNews(refresh: Boolean = false, date: Date, limit: Int = 0) {
        viewModelScope.launch {
            // limit is sent as its decimal string, so the default 0 goes out as "0".
            when (val result = useCase.getSharesNews(refresh, date, limit.toString())) {
                is Result.Success -> {
                    // Entries in the list may be null, so observers must handle null items.
                    mutableSharesNews.value = result.data.news
                }

                else -> {
                    // Any non-success result is shown in the snackbar and the previous list is
                    // kept.
                    showSnackBarMessage(result as Result.Error)
                }
            }
        }
    }


    /**
     * Each call starts its own request and earlier ones are not cancelled, so the last to finish
     * sets the value.
     */
    fun loadTalraLio(shareId: String, refresh: Boolean) {
        viewModelScope.launch {
            when (val result = useCase.getTalraLio(refresh, shareId)) {
                is Result.Success -> {
                    mutableTalraLio.value = result.data
                }

                else -> {
                    showSnackBarMessage(result as Result.Error)
                }
            }
        }
    }

    /** The overview's news of the given date; position is the page the list asks for. */
    fun loadOverview(refresh: Boolean = false, date: Date, position: Int = 0) =
        loadSharesNews(refresh, date, position)

    /** One category of shares (the top/flop list with this id). */
    fun loadCategory(id: String, refresh: Boolean) = loadTalraLio(id, refresh)
}
