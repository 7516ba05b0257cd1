/*
 * Fetches analyses asynchronously in the view model's scope. A success publishes the list to
 * analysesData, and any other result is shown as a snackbar message.
 */
package app.analysis2

import androidx.lifecycle.viewModelScope
import de.oblefen.net.data.local.room.entity.JsonAnalysisList
import de.oblefen.net.data.model.Result
import java.util.Date
import kotlinx.coroutines.launch

internal fun AnalysisOverviewViewModel.fetchAnalyses(
    z: Boolean,
    date: Date,
    tabFilter: String
) {
    // The function returns before any data arrives. The launched work is cancelled together with
    // viewModelScope.
    viewModelScope.launch {
        val result = analysisOverviewUseCase.getAnalysesOverview(
            z, date, tabFilter
        )
        if (result is Result.Success) {
            analysesData.value = (
                    result.data as JsonAnalysisList
            ).analyses
        } else {
            // Every result that is not Result.Success is cast to Result.Error here.
            showSnackBarMessage(
                result as Result.Error
            )
        }
    }
}
