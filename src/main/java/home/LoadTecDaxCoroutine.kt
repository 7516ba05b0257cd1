/*
 * Loads the TecDax list from the repository into tecDaxList, or shows the error as a snackbar.
 */
package home

import de.oblefen.net.data.model.Result

suspend fun HomeViewModel.loadTecDax(isDarkMail: Boolean) {
    val result = repository.getTecDaxList(isDarkMail)
    if (result is Result.Success) {
        tecDaxList.value = result.data
    } else {
        val error = result as Result.Error
        showSnackBarMessage(error)
    }
}
