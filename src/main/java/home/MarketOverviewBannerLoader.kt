/*
 * Fetches the market overview banner tag for Home without forcing a refresh, storing it or showing
 * the error snackbar.
 */
package home

import de.oblefen.net.data.model.Result

suspend fun HomeViewModel.loadMarketOverviewBanner() {
    val bannerResult = getDefinitionsUseCase.getMarketOverviewBannerTag(false, "Home")
    if (bannerResult is Result.Success) marketOverviewBanner.value = bannerResult.data
    else showSnackBarMessage(bannerResult as Result.Error)
}
