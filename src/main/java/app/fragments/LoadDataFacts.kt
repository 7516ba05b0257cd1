package app.fragments

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Result

/**
 * Loads the instrument data and keeps the facts matching the given headlines, or shows the error.
 *
 * @param viewModel
 * @param refresh
 * @param instrumentId
 * @param headlines
 */
suspend fun loadDataFacts(viewModel: ShareDetailViewModel, refresh: Boolean, instrumentId: Int, headlines: List<String>) {
    val result = viewModel.useCase.getData(refresh, "$instrumentId")

    when (result) {
        is Result.Success -> {
            // On success the data must be an Instrument. Only facts whose headline is in headlines
            // are kept.
            viewModel.mutableDataFacts.value = viewModel.useCase.getFactsByFactHeadline((result.data as Instrument).facts, headlines)
        }
        else -> {
            // Anything that is not a success must be a Result.Error, or this cast throws.
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}
