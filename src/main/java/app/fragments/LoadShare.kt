package app.fragments

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Result

/**
 * Loads the share, using the preferred arbitrage when one is given, and splits its facts
 * by the given fact keys; shows the error otherwise.
 *
 * @param preferedMarketplace
 * @param viewModel
 * @param refresh
 * @param instrumentId
 * @param primaryFacts
 * @param secondaryFacts
 */
suspend fun loadShare(
    preferedMarketplace: String?,
    viewModel: ShareDetailViewModel,
    refresh: Boolean,
    instrumentId: Int,
    primaryFacts: List<String>,
    secondaryFacts: List<String>
) {
    // A null marketplace falls back to the plain share request.
    val result = if (preferedMarketplace != null) {
        viewModel.useCase.getShareWithPreferredArbitrage(refresh, "$instrumentId", preferedMarketplace)
    } else {
        viewModel.useCase.getShare(refresh, "$instrumentId")
    }

    when (result) {
        is Result.Success -> {
            // The share is stored first, then both fact lists are derived from it.
            viewModel.mutableShare.value = result.data
            // Both lists are taken from the same facts of the share; each keeps only facts whose
            // key is in its list.
            viewModel.mutablePrimaryFacts.value = viewModel.useCase.getFactsByFactKey((result.data as Instrument).facts, primaryFacts, false)
            viewModel.mutableSecondaryFacts.value = viewModel.useCase.getFactsByFactKey((result.data as Instrument).facts, secondaryFacts, false)
        }
        else -> {
            // Anything that is not a success must be a Result.Error, or this cast throws.
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}
