/*
 * Loads the commodity list, honoring forceRefresh, into commodityList on success; any other result
 * is shown as an error snackbar.
 */
package home

import de.oblefen.net.data.model.Result

suspend fun HomeViewModel.loadCommodityList(forceRefresh: Boolean) {
    val commodityResult = listRepository.getCommodityList(forceRefresh)
    if (commodityResult is Result.Success) commodityList.value = commodityResult.data
    else showSnackBarMessage(commodityResult as Result.Error)
}
