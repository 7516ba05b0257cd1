/*
 * Fetches definitions and publishes the whitelisted instrument ids of the first banner tag in the
 * SearchOverview section. An error, a missing section or no banner tags leave the whitelist
 * unchanged.
 */
package app.search

import de.oblefen.net.data.model.Result

suspend fun loadBannerWhitelist(viewModel: SearchViewModel) {
    val result = viewModel.definitionsUseCase.getDefinitions(false)
    if (result is Result.Success) {
        result.data.tags
            .firstOrNull { it.section == "SearchOverview" }
            ?.bannerTags
            ?.firstOrNull()
            ?.let {
                viewModel.mutableWhiteList.value =
                    it.whiteListInstrumentIds
            }
    }
}
