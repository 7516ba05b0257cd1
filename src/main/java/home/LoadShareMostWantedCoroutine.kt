/*
 * Asks the use case for the most-wanted shares, storing them in shareMostWanted or showing the
 * error as a snackbar message.
 */
package home

import de.oblefen.net.data.model.Result

suspend fun HomeViewModel.loadShareMostWanted(isDarkMail: Boolean) {
    val result = talraLioUseCase.getShareMostWanted(isDarkMail)
    if (result is Result.Success) {
        shareMostWanted.value = result.data
    } else {
        val error = result as Result.Error
        showSnackBarMessage(error)
    }
}
