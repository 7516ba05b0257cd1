package banner

import android.view.ViewGroup
import de.oblefen.net.data.local.room.entity.Instrument
import app.actions.UrlOpener

internal class BannerRenderer(val urlOpener: UrlOpener) : ArbitrageDrawerController {

    /**
     * One presenter serves every show. Each show clears it first, so nothing is cached between
     * shows, and a show that follows before the last one's card arrived rebinds that card.
     */
    private val presenter = SearchBannerPresenter(urlOpener)

    override fun show(view: ViewGroup, instrument: Instrument?) {
        clear(view = view)

        // This runs after the posted clear, so old views are removed first.
        view.post {
            presenter.show(view = view, instrument = instrument)
        }
    }

    override fun clear(view: ViewGroup) {
        view.post {
            presenter.clear(view = view)
        }
    }
}
