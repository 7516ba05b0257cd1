/*
 * Helpers on DepotManager: one opens the location of a successful FinApi bank import, the other
 * publishes a failed import to _finApiError.
 */
package de.oblefen.net.finapi

import de.oblefen.net.data.model.Result
import de.oblefen.net.finapi.data.FinApiBankImport

internal fun DepotManager.openFinApiDepotLocation(result: Result<FinApiBankImport>) {
    // The caller must pass a Success; any other Result makes this cast throw.
    val fineApiBankImport = (result as Result.Success<FinApiBankImport>).data
    openExternalUtil.openUrl(fineApiBankImport.location)
}

internal fun DepotManager.reportFinApiError(result: Result<FinApiBankImport>) {
    // Only valid for an Error result, since the cast throws otherwise.
    _finApiError.value = Result.Error((result as Result.Error).exception, result.message)
}
