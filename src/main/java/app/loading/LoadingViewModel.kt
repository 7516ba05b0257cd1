package app.loading

import androidx.lifecycle.MutableLiveData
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
     * Each step sets a fixed milestone (25, 50, 75, 100) rather than adding to the value, so the
     * bar only rises if callers run the steps in this order. A failed step leaves the value
     * unchanged.
     */
    private val progress = MutableLiveData<Float>()
    val progressState: MutableLiveData<Float> = progress

    suspend fun loadDefinitions() {
        val result = definitionsUseCase.getDefinitions(false)
        if(result is Result.Success<*>) {
            progress.value =  25.0f
        } else {
            // Any result that is not a success must be a Result.Error, or this cast throws
            // ClassCastException.
            showSnackBarMessage(result as Result.Error)
        }
    }

    suspend fun loadHome() {
        val result = homeUseCase(false)
        if(result is Result.Success<*>) {
            progress.value =  50.0f
        } else {
            showSnackBarMessage(result as Result.Error)
        }
    }

    suspend fun loadMarketOverview() {
        val result = marketOverviewUseCase.getMarketOverview(false)
        if(result is Result.Success<*>) {
            progress.value =  75.0f
        } else {
            showSnackBarMessage(result as Result.Error)
        }
    }

    suspend fun loadOfficialQuotes() {
        val result = marketOverviewUseCase.getOfficialQuotes(false)
        if(result is Result.Success<*>) {
            progress.value =  100.0f
        } else {
            showSnackBarMessage(result as Result.Error)
        }
    }
}
