package fund.overview

import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineScope

/** Loads the fund overview for the given period and tab and publishes it on the view model. */
class FundOverviewFetchContinuation(
    private val viewModel: ExchangeRateViewModel,
    private val forceReload: Boolean,
    private val period: String,
    private val tab: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any result other than Success is cast to Result.Error and shown as a snack bar message. The
     * scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.fundOverviewUseCase.getFundOverview(forceReload, period, tab)
        if (result is Result.Success) {
            viewModel.mutableFundOverview.value = result.data
        } else {
            viewModel.showSnackBarMessage(result as Result.Error)
        }
    }
}
