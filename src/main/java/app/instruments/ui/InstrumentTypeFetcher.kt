/*
 * Looks up the instrument named by a resolved URL slug, choosing the repository call by the
 * numeric instrument type. It then hands a successful result, or a not-found signal, to the
 * matching handler on the main thread.
 */
package app.instruments.ui

import android.util.Log
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import news.detail.UrlState

class InstrumentTypeFetcher(private val urlState: UrlState, private val owner: UrlRouterViewModel) {
    suspend fun fetch(scope: CoroutineScope) {
        val slug = urlState.url
        val instrumentType = urlState.instrumentType
        // The repository is private to the view model, so it is read through the companion
        // accessor.
        val repository = UrlRouterViewModel.getInstrumentRepository(owner)
        val result = when (instrumentType) {
            1 -> repository.getShare(
                true, slug
            )
            2 -> repository.getIndex(true, slug)
            3 -> repository.getCommodity(true, slug)
            4 -> repository.getExchangeRate(true, slug)
            5 -> repository.getFund(true, slug)
            6 -> repository.getEtf(true, slug)
            7 -> repository.getDerivative(true, slug)
            8 -> repository.getBond(true, slug)
            9 -> repository.getInterestRate(true, slug)
            10 -> repository.getEtc(true, slug)
            else -> {
                Log.e("Unsupported instrument type -> ", instrumentType.toString())
                null
            }
        }

        // Only Result.Success counts as found; errors and null both take the not-found path.
        if (result is Result.Success) {
            scope.launch(Dispatchers.Main) {
                InstrumentFoundHandler(owner, result)
            }
        } else {
            Log.i("Instrument not found ${urlState.instrumentType} -> ", slug)
            scope.launch(Dispatchers.Main) {
                InstrumentNotFoundHandler(owner)
            }
        }
    }
}
