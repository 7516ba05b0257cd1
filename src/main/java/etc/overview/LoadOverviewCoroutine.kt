/*
 * Fetches overview data for an asset type and publishes it, or else shows the error as a snack bar
 * message.
 */
package etc.overview

import de.oblefen.net.data.model.Result

internal suspend fun EtcOverviewViewModel.loadOverview(refresh: Boolean, assetType: String) {
    val result = this.useCase.getEtcOverview(refresh, assetType)
    if (result is Result.Success) {
        overviewData.setValue(result.data)
    } else {
        showSnackBarMessage(result as Result.Error)
    }
}
