package app.talralio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.task.GetTalraLioUseCase
import java.util.Date
import kotlinx.coroutines.launch

class ShareNewsViewModel(private val useCase: GetTalraLioUseCase = GetTalraLioUseCase()) :
    SnackBarViewModel() {

    private val mutableSharesNews = MutableLiveData<List<ShareNews?>>()

    val sharesNews: LiveData<List<ShareNews?>> = mutableSharesNews


    private val mutableTalraLio = MutableLiveData<TalraLio>()

    val talraLio: LiveData<TalraLio> = mutableTalraLio

    fun loadSharesNews(refresh: Boolean = false, date: Date, limit: Int = 0) {
        viewModelScope.launch {
            // limit is sent as its decimal string, so the default 0 goes out as "0".
            when (val result = useCase.getSharesNews(refresh = refresh, date, limit.toString())) {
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
}
