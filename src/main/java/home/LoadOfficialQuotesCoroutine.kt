/*
 * Loads official quotes from the repository into officialQuotes, or shows the failed result as a
 * snackbar message.
 */
package home

import de.oblefen.net.data.model.Result

suspend fun HomeViewModel.loadOfficialQuotes(isLoggedOff: Boolean) {
    val result = repository.getOfficialQuotes(isLoggedOff)
    if (result is Result.Success) {
        officialQuotes.value = result.data
    } else {
        val error = result as Result.Error
        showSnackBarMessage(error)
    }
}
