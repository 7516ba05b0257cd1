/*
 * Loads an instrument's payouts, wraps them with FactWrapper.toWrapper before publishing to
 * payoutsLiveData, and shows errors via showSnackBarMessage.
 */
package ui.cfdetail

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.FactWrapper

suspend fun CFBasedDetailViewModel.loadPayouts(instrumentId: Int) {
    when (val result = useCase.getPayouts(instrumentId.toString())) {
        is Result.Success -> payoutsLiveData.value = FactWrapper.toWrapper(result.data, true)
        else -> showSnackBarMessage(result as Result.Error)
    }
}
