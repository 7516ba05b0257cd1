/*
 * Gathers depot and watchlist overview entries into one list and publishes it to the view model's
 * live data. It runs up to four fetches: app depots and app watchlists when an app user exists,
 * then web depots and web watchlists when a web user exists. An empty success leads to one
 * re-login of that user type and one repeated fetch. Error results and failed logins go to the
 * view model's snackbar, and whatever succeeded is still published.
 */
package app.settings

import de.oblefen.net.R
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.DepotOverviewWrapper
import de.oblefen.net.data.model.succeeded

class DepotOverviewLoader(private val viewModel: DepotViewModel2) {
    suspend fun load() {
        // One variable serves all four fetches, so each block must use its value before the next
        // fetch overwrites it.
        var data: Result<List<DepotOverviewWrapper>>? = null
        val combinedDepots = mutableListOf<DepotOverviewWrapper>()
        val resourceReader = viewModel.resourceReader
        val userManager = viewModel.userManager
        val userRepository = viewModel.userRepository
        val useCase = viewModel.useCase

        // An empty result may come from an expired session: log in again and fetch once more.
        if(userManager.hasAppUser()){

            data = useCase.getAppDepotOverview(userManager.getAppUser())
            if (data is Result.Success && data.data.isEmpty()) {
                val loginResult = userRepository.loginAppUser()
                // If re-login fails, data keeps the empty success, so this block adds nothing and
                // shows no error beyond the server-error message.
                if (!loginResult.succeeded) {
                    viewModel.showSnackBarMessage(resourceReader.loadString(R.string.serverError))
                }else{
                    data = useCase.getAppDepotOverview(userManager.getAppUser())
                }
            }

            if (data is Result.Success) {
                data.data.let { combinedDepots.addAll(it) }
            }
            // This checks the repeated fetch when there was one, so an Error from the retry is
            // reported as well.
            if (data is Result.Error) {
                viewModel.showSnackBarMessage(data)
            }

            data = useCase.getAppWatchlistOverview(userManager.getAppUser())
            if (data is Result.Success && data.data.isEmpty()) {
                val loginResult = userRepository.loginAppUser()
                if (!loginResult.succeeded) {
                    viewModel.showSnackBarMessage(resourceReader.loadString(R.string.serverError))
                }else{
                    data = useCase.getAppWatchlistOverview(userManager.getAppUser())
                }
            }

            if (data is Result.Success) {
                data.data.let { combinedDepots.addAll(it) }
            }
            if (data is Result.Error) {
                viewModel.showSnackBarMessage(data)
            }
        }

        // Without a web user, the app results are published and the web fetches are skipped. With
        // neither user, an empty list is published.
        if(!userManager.hasWebUser()){
            viewModel.liveData.value = combinedDepots
            return
        }

        data = useCase.getWebDepotOverview(userManager.getWebUser())
        if (data is Result.Success && data.data.isEmpty()) {
            val loginResult = userRepository.loginWebUser()
            if (!loginResult.succeeded) {
                viewModel.showSnackBarMessage(resourceReader.loadString(R.string.serverError))
            }else{
                data = useCase.getWebDepotOverview(userManager.getWebUser())
            }
        }

        if (data is Result.Success) {
            data.data.let { combinedDepots.addAll(it) }
        }
        if (data is Result.Error) {
            viewModel.showSnackBarMessage(data)
        }

        data = useCase.getWebWatchListOverview(userManager.getWebUser())
        if (data is Result.Success && data.data.isEmpty()) {
            val loginResult = userRepository.loginWebUser()
            if (!loginResult.succeeded) {
                viewModel.showSnackBarMessage(resourceReader.loadString(R.string.serverError))
            }else{
                data = useCase.getWebWatchListOverview(userManager.getWebUser())
            }
        }

        if (data is Result.Success) {
            data.data.let { combinedDepots.addAll(it) }
        }
        if (data is Result.Error) {
            viewModel.showSnackBarMessage(data)
        }

        // The list holds app depots, app watchlists, web depots and web watchlists, in that order.
        viewModel.liveData.value = combinedDepots
    }
}
