/*
 * Loads the app user's depot overview through the view model's use case and publishes it to the
 * view model's state and local depot data. An empty but successful first result triggers one
 * app-user login and a second fetch. An error result clears the overview and shows the error.
 */
package de.oblefen.net.depots

import de.oblefen.net.R
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.succeeded

class AppDepotOverviewLoader(
  private val fragment: DepotOrderViewModel
) {
  suspend fun load() {
    var result = fragment.getDepotUseCase.getAppDepotOverview(fragment.userManager.getAppUser())
    // An empty overview means the app user may not be logged in yet: log in and retry once
    if (result is Result.Success && result.data.isEmpty()) {
      if (!fragment.userRepository.loginAppUser().succeeded) {
        fragment.showSnackBarMessage(fragment.resourcesUtil.loadString(R.string.depot_error_user_not_available))
      } else {
        result = fragment.getDepotUseCase.getAppDepotOverview(fragment.userManager.getAppUser())
      }
    }
    // If the login fails, the result is still the first empty Success, so an empty list is
    // published here as well as the snackbar.
    if (result is Result.Success) {
      fragment._appDepotOverview.value = result.data
      fragment.setLocalDepotData(result.data)
    }
    if (result is Result.Error) {
      fragment._appDepotOverview.value = emptyList()
      fragment.showSnackBarMessage(result)
    }
  }
}
