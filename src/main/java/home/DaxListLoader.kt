/*
 * Loads the dax list, honoring forceRefresh, into daxList on success, otherwise reporting the
 * error through a snackbar.
 */
package home

import de.oblefen.net.data.model.Result

suspend fun HomeViewModel.loadDaxList(forceRefresh: Boolean) {
    val daxResult = listRepository.getDaxList(forceRefresh)
    if (daxResult is Result.Success) daxList.value = daxResult.data
    else showSnackBarMessage(daxResult as Result.Error)
}
