package app.fragments

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Result

/**
 * Loads the instrument data and keeps the facts matching the given headlines in the second
 * data facts holder, or shows the error.
 *
 * @param viewModel
 * @param refresh
 * @param instrumentId
 * @param headlines
 */
suspend fun loadSecondaryFacts(viewModel: ShareDetailViewModel, refresh: Boolean, instrumentId: Int, headlines: List<String>) {
    val result = viewModel.useCase.getData(refresh, "$instrumentId")

    when (result) {
        is Result.Success -> {
            // Uses the same data source as loadDataFacts but writes a separate holder, so the two
            // filtered lists never overwrite each other.
            viewModel.mutableExtraDataFacts.value = viewModel.useCase.getFactsByFactHeadline((result.data as Instrument).facts, headlines)
        }
        else -> {
            // Anything that is not a success must be a Result.Error, or this cast throws.
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}
