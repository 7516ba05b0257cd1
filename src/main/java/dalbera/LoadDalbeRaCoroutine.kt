/*
 * Suspending extension that fetches the list for one tab id through the use case, publishes a
 * success to overviewData and otherwise shows the error in a snack bar.
 */
package dalbera

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.task.GetDalbeRaUseCase

suspend fun ExchangeRateViewModel.loadDalbeRa(
   initialLoad: Boolean,
   tabId: String
) {

    val loadIndexDataUseCase: GetDalbeRaUseCase = dalbeRaUseCase

    val resultDalbeRa =
        loadIndexDataUseCase.getDalbeRaList(initialLoad, tabId)

    if (resultDalbeRa is Result.Success) {
        overviewData.value = resultDalbeRa.data
    } else {
        showSnackBarMessage(resultDalbeRa as Result.Error)
    }
}
