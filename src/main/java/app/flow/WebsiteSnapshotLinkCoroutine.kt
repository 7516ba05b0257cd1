/*
 * Builds a website snapshot link for the instrument shown in a detail fragment and opens it on the
 * main dispatcher. The base URL comes from the definitions use case, and the function ends without
 * any effect on a failed result, an empty base URL or an instrument that is not loaded yet.
 */
package app.flow

import androidx.fragment.app.Fragment
import scope.TaskScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import de.oblefen.net.data.model.Result
import de.oblefen.net.ui.activity.MainActivity
import instrument.detail.MainDetailInstrumentFragment
import java.util.Locale

suspend fun TaskScope.websiteSnapshotLinkCoroutine(activity: MainActivity, fragment: Fragment) {
    val definitionUseCase = activity.definitionsUseCaseLazy.value
    val result = definitionUseCase.getWebsiteSnapshotLink()
    if (result is Result.Success) {
        val baseUrl = result.data
        if (baseUrl.isNotEmpty()) {
            // fragment must be a MainDetailInstrumentFragment; any other fragment makes this cast
            // throw.
            val liveData = (fragment as MainDetailInstrumentFragment).instrumentData
            val instrument = liveData.value
            if (instrument != null) {
                // The WKN is preferred, then the ISIN, else the instrument name
                var instrumentKey = instrument.baseData.name
                if (instrument.baseData.wkn.isNotEmpty()) {
                    instrumentKey = instrument.baseData.wkn
                } else if (instrument.baseData.isin.isNotEmpty()) {
                    instrumentKey = instrument.baseData.isin
                }
                val combinedUrl = "${baseUrl}${instrumentKey}"
                // The whole URL, base included, is lowercased with Locale.ROOT, so a WKN of AB12CD
                // is appended as ab12cd regardless of the device locale.
                val lowerCaseUrl = combinedUrl.lowercase(Locale.ROOT)
                // launch runs on the receiver TaskScope, so the URL opens in a new coroutine on
                // the main thread, and this function returns without waiting for it.
                val dispatcher = Dispatchers.Main
                @Suppress("UNCHECKED_CAST")
                launch(dispatcher, block = OpenUrlCoroutine(activity, lowerCaseUrl, null) as suspend TaskScope.() -> Unit)
            }
        }
    }
}
