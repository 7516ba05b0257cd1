/*
 * Holds a label binding for an instrument row and opens that instrument's details on request,
 * first tracking a URL read from the remote config key zero_integration_tracking_url.
 */
package banner2

import androidx.recyclerview.widget.RecyclerView
import app.actions.ClickTracker
import app.actions.RemoteConfigSetup
import app.instruments.ui.LoadDetailsCoroutine
import app.ui.binding.AbstractLabelBinding
import app.util3.BaseEncoder
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.data.local.room.entity.Instrument
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import state.SharedState

class InstrumentBannerViewHolder(
    val binding: AbstractLabelBinding,
    private val sharedState: SharedState
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /** The remote config, resolved on first use (the shared ClickDispatcher reads it through this Lazy). */
    val koinLazy: Lazy<RemoteConfigSetup> = inject()
    /**
     * Backed by koinLazy, so this property and outside readers of koinLazy share one resolved
     * instance.
     */
    private val remoteConfigSetup: RemoteConfigSetup by koinLazy
    private val clickTracker: ClickTracker by inject()

    fun openInstrument(instrument: Instrument) {
        clickTracker.track(remoteConfigSetup.remoteConfig.getString("zero_integration_tracking_url"))
        // Requires sharedState.detailsCoroutine to be a LoadDetailsCoroutine whose activity is a
        // NavigationBaseActivity; otherwise the casts throw ClassCastException.
        BaseEncoder.openInstrumentDetails(
            (sharedState.detailsCoroutine as LoadDetailsCoroutine).activity as NavigationBaseActivity,
            de.oblefen.net.data.model.Instrument(instrument.baseData)
        )
    }
}
