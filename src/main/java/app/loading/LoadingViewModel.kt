package app.loading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.task.GetDefinitionsUseCase
import de.oblefen.net.data.task.GetHomeUseCase
import de.oblefen.net.data.task.GetMarketOverviewUseCase

/**
 * View model for loading data into the app. Each successful step advances
 * the loading progress, a failed step is shown as a snack bar message.
 */
class LoadingViewModel(
    private val definitionsUseCase: GetDefinitionsUseCase,
    private val marketOverviewUseCase: GetMarketOverviewUseCase,
    private val homeUseCase: GetHomeUseCase,
) : SnackBarViewModel() {
    /**
     * Each step reports a fixed milestone (25, 50, 75, then LoadCompleted) rather than adding to the value, so the
     * bar only rises if callers run the steps in this order. A failed step leaves the value
     * unchanged.
     */
    private val progress = MutableLiveData<LoadingState>()
    val progressState: MutableLiveData<LoadingState> = progress

    suspend fun loadDefinitions() {
        val result = definitionsUseCase.getDefinitions(false)
        if(result is Result.Success<*>) {
            progress.value = LoadingState.LoadedMessage("25")
        } else {
            // Any result that is not a success must be a Result.Error, or this cast throws
            // ClassCastException.
            showSnackBarMessage(result as Result.Error)
        }
    }

    suspend fun loadHome() {
        val result = homeUseCase(false)
        if(result is Result.Success<*>) {
            progress.value = LoadingState.LoadedMessage("50")
        } else {
            showSnackBarMessage(result as Result.Error)
        }
    }

    suspend fun loadMarketOverview() {
        val result = marketOverviewUseCase.getMarketOverview(false)
        if(result is Result.Success<*>) {
            progress.value = LoadingState.LoadedMessage("75")
        } else {
            showSnackBarMessage(result as Result.Error)
        }
    }

    suspend fun loadOfficialQuotes() {
        val result = marketOverviewUseCase.getOfficialQuotes(false)
        if(result is Result.Success<*>) {
            progress.value = LoadingState.LoadCompleted
        } else {
            showSnackBarMessage(result as Result.Error)
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { LoadingViewModel(GetDefinitionsUseCase(), GetMarketOverviewUseCase(), GetHomeUseCase()) }
        }
    }
}
