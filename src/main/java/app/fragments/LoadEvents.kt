package app.fragments

import de.oblefen.net.data.model.Result

/**
 * Loads the events of the given types into the view model, or shows the error.
 *
 * @param viewModel
 * @param refresh
 * @param instrumentId
 * @param eventTypes
 */
suspend fun loadEvents(viewModel: ShareDetailViewModel, refresh: Boolean, instrumentId: Int, eventTypes: List<String>) {
    // The event types are passed through unchanged and choose which events come back.
    val result = viewModel.useCase.getEvents(refresh, "$instrumentId", eventTypes)

    when (result) {
        is Result.Success -> {
            viewModel.mutableEvents.value = result.data
        }
        else -> {
            // Anything that is not a success must be a Result.Error, or this cast throws.
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}
