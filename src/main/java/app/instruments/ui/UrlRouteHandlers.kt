package app.instruments.ui

import app.actions.UrlOpener
import app.util3.BaseEncoder
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.local.room.entity.Instrument
import news.detail.UrlState

// The end steps of UrlRouteResolver and InstrumentTypeFetcher; each runs on the main thread in the
// activity of the router.

/** A news url opens that news in the news detail screen. */
fun NewsOpener(owner: UrlRouterViewModel, newsInfo: NewsInfo) {
    BaseEncoder.openNewsDetail(owner.activity, arrayListOf(newsInfo), 0)
}

/** An instrument url whose slug was found opens that instrument's detail screen. */
fun InstrumentFoundHandler(owner: UrlRouterViewModel, result: Result.Success<*>) {
    BaseEncoder.openInstrumentDetails(
        owner.activity,
        de.oblefen.net.data.model.Instrument((result.data as Instrument).baseData),
    )
}

/** A slug no instrument matched opens nothing; InstrumentTypeFetcher has logged it. */
@Suppress("UNUSED_PARAMETER")
fun InstrumentNotFoundHandler(owner: UrlRouterViewModel) = Unit

/** A url of another site (http... or www...) opens in the browser. */
fun ExternalUrlLauncher(urlState: UrlState, owner: UrlRouterViewModel) {
    UrlOpener(owner.activity).openUrl(urlState.url)
}

/** Any other url opens as given, scheme and host included, in a custom tab of the activity. */
fun InternalUrlNavigator(owner: UrlRouterViewModel, url: String) {
    UrlOpener(owner.activity).openInCustomTab(owner.activity, url)
}
