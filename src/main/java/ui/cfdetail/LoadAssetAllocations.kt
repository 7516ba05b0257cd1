/*
 * Loads an instrument's asset allocations into assetAllocationsLiveData on success; any other
 * result goes to showSnackBarMessage.
 */
package ui.cfdetail

import de.oblefen.net.data.model.Result

suspend fun CFBasedDetailViewModel.loadAssetAllocations(instrumentId: Int) {
    when (val result = useCase.getAssetAllocations(instrumentId.toString())) {
        is Result.Success -> assetAllocationsLiveData.value = result.data
        else -> showSnackBarMessage(result as Result.Error)
    }
}
