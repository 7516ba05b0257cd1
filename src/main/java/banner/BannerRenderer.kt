package banner

import android.view.ViewGroup
import de.oblefen.net.data.local.room.entity.Instrument
import app.actions.UrlOpener

internal class BannerRenderer(val urlOpener: UrlOpener) : ArbitrageDrawerController {

    /**
     * A new presenter is created on each show, so nothing is cached between shows.
     */
    override fun show(view: ViewGroup, instrument: Instrument?) {
        clear(view = view)

        // This runs after the posted clear, so old views are removed first.
        view.post {
            SearchBannerPresenter(urlOpener).show(view = view, instrument = instrument)
        }
    }

    override fun clear(view: ViewGroup) {
        view.post {
            view.removeAllViews()
        }
    }
}
