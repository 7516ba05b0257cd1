package app.fragments

import de.oblefen.net.data.model.Result
import java.util.Date

/**
 * Loads the objectives of the instrument into the view model, or shows the error.
 *
 * @param viewModel
 * @param refresh
 * @param instrumentId
 * @param date
 */
suspend fun loadObjectives(viewModel: ShareDetailViewModel, refresh: Boolean, instrumentId: Int, date: Date) {
    // The date is passed through unchanged along with the id as text.
    val result = viewModel.useCase.getObjectives(refresh, "$instrumentId", date)

    when (result) {
        is Result.Success -> {
            viewModel.mutableObjectives.value = result.data
        }
        else -> {
            // Anything that is not a success must be a Result.Error, or this cast throws.
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}
