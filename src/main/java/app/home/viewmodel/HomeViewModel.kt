package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.task.GetDefinitionsUseCase
import de.oblefen.net.data.task.GetHomeUseCase
import de.oblefen.net.data.task.GetMarketOverviewUseCase
import kotlinx.coroutines.launch

class HomeViewModel(
    val getDefinitionsUseCase: GetDefinitionsUseCase,
    val getMarketOverviewUseCase: GetMarketOverviewUseCase,
    val getHomeUseCase: GetHomeUseCase
) : SnackBarViewModel() {
    /**
     * These are set through value, so writes must happen on the main thread; viewModelScope runs
     * on Main.
     */
    val definitions = MutableLiveData<Any>()
    val marketOverview = MutableLiveData<Any>()
    val home = MutableLiveData<Any>()

    init {
        // Definitions load first and finish before anything else starts. Home then runs in its own
        // coroutine alongside the market overview.
        viewModelScope.launch {
            loadDefinitions()
            viewModelScope.launch {
                val result = getHomeUseCase.invoke(false)
                if (result is Result.Success) {
                    home.value = result.data
                } else {
                    // Any result that is not Success is handled as Error.
                    showSnackBarMessage(result as Result.Error)
                }
            }
            loadMarketOverview()
        }
    }

    suspend fun loadDefinitions() {
        val result = getDefinitionsUseCase.getDefinitions(false)
        if (result is Result.Success) {
            definitions.value = result.data
        } else {
            showSnackBarMessage(result as Result.Error)
        }
    }

    suspend fun loadMarketOverview() {
        val result = getMarketOverviewUseCase.getMarketOverview(false)
        if (result is Result.Success) {
            marketOverview.value = result.data
        } else {
            showSnackBarMessage(result as Result.Error)
        }
    }
}
