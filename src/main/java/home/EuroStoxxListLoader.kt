/*
 * Loads the EuroStoxx list, honoring forceRefresh, into euroStoxxList on success; any other result
 * is shown as an error snackbar.
 */
package home

import de.oblefen.net.data.model.Result

suspend fun HomeViewModel.loadEuroStoxxList(forceRefresh: Boolean) {
    val eurostoxxResult = listRepository.getEuroStoxxList(forceRefresh)
    if (eurostoxxResult is Result.Success) euroStoxxList.value = eurostoxxResult.data
    else showSnackBarMessage(eurostoxxResult as Result.Error)
}
