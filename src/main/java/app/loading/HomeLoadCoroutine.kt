package app.loading

import de.oblefen.net.loading.LoadingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Runs the splash's four loading steps in order. */
suspend fun homeLoadCoroutine(viewModel: LoadingViewModel) {
    viewModel.loadDefinitions()
    viewModel.loadHome()
    viewModel.loadMarketOverview()
    viewModel.loadOfficialQuotes()
}

/**
 * Body of LoadingActivity.coroutineScope: waits until navigation cleared shouldWaitForConfig, plays
 * the splash animation, then ends the scope that loadingRouteCoroutine waits for.
 */
suspend fun loadingSetupCoroutine(activity: LoadingActivity) {
    while (activity.shouldWaitForConfig) delay(25)
    withContext(Dispatchers.Main) { loadingAnimationCoroutine(activity) }
    // The longest of the three animations takes 800 ms.
    delay(800)
    activity.coroutineScope.cancel()
}
