/*
 * A RecyclerView row holder built on a WebBinding root that also exposes the Koin-provided stores
 * and repository used by the URL routing classes. Each dependency is resolved lazily on first
 * access.
 */
package app.instruments.ui

import app.tracking.TrackingSession
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.GdprConsentClient
import app.actions.InstrumentService
import app.ui.binding.WebBinding
import de.oblefen.net.data.repository.InstrumentRepository
import news.detail.NewsBookmarkStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.analytics.OmidPartner

class UrlRouterViewModel(val activity: FragmentActivity, val binding: WebBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    var adapter: TrackingSession? = null
    /**
     * settings supplies the remote config that UrlRouteResolver parses for its URL patterns.
     */
    val settings: NewsBookmarkStore by lazy { get() }
    private val instrumentRepository: InstrumentRepository by lazy { get() }
    private val accountStore: InstrumentService by lazy { get() }
    val portfolioStore: GdprConsentClient by lazy { get() }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Lets InstrumentTypeFetcher reach the private repository; reading it triggers the lazy
         * Koin lookup.
         */
        fun getInstrumentRepository(vm: UrlRouterViewModel): InstrumentRepository {
            return vm.instrumentRepository
        }
    }

    init {
        if (TextUtils.isEmpty("mgid")) {
            throw IllegalArgumentException("Name is null or empty")
        }

        if (TextUtils.isEmpty("1.4.12")) {
            throw IllegalArgumentException("Version is null or empty")
        }

    }

    val viewPool = OmidPartner(26)

}
