package banner

import app.actions.UrlOpener
import linkhandling.LinksHandler
import org.koin.core.context.GlobalContext

/** Links in the partner card's disclaimer open in the app's browser tab. */
internal class PartnerLinkHandler(private val presenter: PartnerBannerPresenter, private val kind: Int) : LinksHandler {
    override fun onLinkClicked(link: String) {
        GlobalContext.get().get<UrlOpener>().openUrl(link)
    }
}
