/*
 * Loads share winners from the use case into shareWinner, or shows the failed result as a snackbar
 * message.
 */
package home

import de.oblefen.net.data.model.Result

suspend fun HomeViewModel.loadShareWinner(isLoggedOff: Boolean) {
    val result = talraLioUseCase.getShareWinner(isLoggedOff)
    if (result is Result.Success) {
        shareWinner.value = result.data
    } else {
        val error = result as Result.Error
        showSnackBarMessage(error)
    }
}
