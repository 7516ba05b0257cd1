/*
 * Fetches banner specials without forcing a refresh, then publishes them to bannerSpecials or
 * shows the error in a snackbar.
 */
package home

import de.oblefen.net.data.model.Result

suspend fun HomeViewModel.loadBannerSpecials() {
    val bannerResult = getDefinitionsUseCase.getBannerSpecials(false)
    if (bannerResult is Result.Success) bannerSpecials.value = bannerResult.data
    else showSnackBarMessage(bannerResult as Result.Error)
}
