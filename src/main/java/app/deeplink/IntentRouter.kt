/*
 * Runs one of two jobs, picked by kind. With kind 0 it copies the param flag into the dark-mode
 * state of a fragment binding's theme holder, and only on a change tells the notifier and every
 * listener. Any other kind sends a MainActivity to a screen, trying in turn widget instrument
 * keys, a widget news key, push keys, a deep link with the app's scheme, a finnet detail URI and
 * last the saved start page; the first match wins. Stored keys are removed as they are used, and
 * loads that need data run as coroutines, mostly on the IO dispatcher.
 */
package app.deeplink

import android.os.BaseBundle
import android.util.Log
import app.actions.DeepLinkParser
import app.actions.InstrumentChartSuspend
import app.actions.InstrumentLoader
import app.actions.LimitPushCoroutine
import app.actions.LoadInstrumentContinuation
import app.actions.NewsDeepLinkSegments
import app.actions.PrefsStore
import app.actions.PushAlertManager
import app.actions.UpdateInstrumentContinuation
import app.bridge.MainFragmentBinding
import app.flow.BaseMainActivity
import app.navigation.NavTarget
import app.util3.BaseEncoder
import app.util3.IntParser
import app.util3.StringTrimmer
import coroutine.dispatch.CoroutineLauncher
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.ui.activity.MainActivity
import java.util.concurrent.CopyOnWriteArraySet
import I3.InflaterHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import T2.ThemeHolder
import T2.ThemeListener

/**
 * target is cast by kind: a MainFragmentBinding for kind 0 and a MainActivity otherwise. For kind
 * 0, param is the new dark-mode value. Otherwise it forces the start page to open even when the
 * every-time preference is off.
 */
class IntentRouter(private val target: Any, private val param: Boolean, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val binding = target as MainFragmentBinding
                val helper = InflaterHelper.level
                val holder = binding.getHolder() as ThemeHolder
                val state = holder.state
                // Comparing first means that setting the same value twice does nothing: there is
                // no notifier update and no listener call.
                if (state.darkMode != param) {
                    state.darkMode = param
                    state.notifier.update(param)
                    // Iterating a CopyOnWriteArraySet lets a listener add or remove listeners
                    // during its callback without breaking this loop. Each listener gets
                    // state.darkMode, which equals param after the assignment above.
                    for (listener in state.listeners as CopyOnWriteArraySet<ThemeListener>) {
                        listener.onDarkModeChanged(state.darkMode)
                    }
                }
            }
            else -> {
                val activity = target as MainActivity
                // An id other than -1 means the market overview widget stored an instrument to
                // open; -1 is also the default for a missing key.
                if (activity.getPreferenceStore().getInt("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_ID", -1) != -1) {
                    val instrumentId = activity.getPreferenceStore().getInt("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_ID", -1)
                    val instrumentType = activity.getPreferenceStore().getInt("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_TYPE", -1)
                    val instrumentName = activity.getPreferenceStore().getString("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_NAME", "")
                    val instrumentCurrency = activity.getPreferenceStore().getString("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_CURRENCY", "")
                    // The Instrument is built, the four keys removed and the details opened only
                    // when both id and type are non-negative. consumeIntent runs in either case.
                    if (instrumentId > -1 && instrumentType > -1) {
                        val instrument = Instrument()
                        val baseData = instrument.baseData
                        baseData.id = instrumentId
                        baseData.instrumentType = instrumentType
                        baseData.name = instrumentName
                        baseData.currency = instrumentCurrency
                        // Removing the keys before navigating keeps a later run from landing in
                        // this branch again for the same instrument.
                        activity.getPreferenceStore().remove2("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_ID")
                        activity.getPreferenceStore().remove2("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_TYPE")
                        activity.getPreferenceStore().remove2("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_NAME")
                        activity.getPreferenceStore().remove2("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_CURRENCY")
                        BaseEncoder.openInstrumentDetailsDefault(activity, instrument, NavTarget.HOME, 4)
                    }
                    activity.consumeIntent()
                } else if (activity.getPreferenceStore().getInt("NewsWidget.INTENT_EXTRA_NEWS_ID", -1) != -1) {
                    val newsId = activity.getPreferenceStore().getInt("NewsWidget.INTENT_EXTRA_NEWS_ID", -1)
                    activity.getPreferenceStore().remove2("NewsWidget.INTENT_EXTRA_NEWS_ID")
                    val newsList = ArrayList<NewsInfo>()
                    val news = NewsInfo()
                    news.id = newsId
                    newsList.add(news)
                    val navTarget = NavTarget.HOME
                    activity.showNewsDetail(newsList)
                    activity.consumeIntent()
                } else if (activity.getPreferenceStore().getInt("openNewsId", -1) != -1 ||
                    activity.getPreferenceStore().getInt("openIndexId", -1) != -1 ||
                    activity.getPreferenceStore().getString("openLimitIsin", "").length > 0
                ) {
                    val pushManager = activity.getPushAlertManager().value as PushAlertManager
                    // The static pushOpened flag is set before any push value is read.
                    PushAlertManager.pushOpened = true
                    // From here the values come from the push manager's own preferences, not from
                    // the activity store that the condition above checked.
                    val prefs: PrefsStore = pushManager.preferences
                    val newsId = prefs.getInt("openNewsId", -1)
                    if (newsId > -1) {
                        Log.d("Elronex", "news " + newsId + " opening")
                        prefs.remove2("openNewsId")
                        val newsList = ArrayList<NewsInfo>()
                        val news = NewsInfo()
                        news.id = newsId
                        newsList.add(news)
                        BaseEncoder.openNewsDetail(activity, newsList, 0, NavTarget.HOME, 0)
                        activity.consumeIntent()
                    } else {
                        val indexId = prefs.getInt("openIndexId", -1)
                        if (indexId > -1) {
                            prefs.remove2("openIndexId")
                            val instrument = Instrument()
                            val baseData = instrument.baseData
                            baseData.id = indexId
                            // An index push stores only the id, so the type is fixed to 2 and the
                            // name to "Push-Info" before the details screen opens.
                            baseData.instrumentType = 2
                            baseData.name = "Push-Info"
                            BaseEncoder.openInstrumentDetails(activity, instrument, NavTarget.HOME, 0)
                            activity.consumeIntent()
                        } else {
                            val limitIsin = prefs.getString("openLimitIsin", "")
                            if (limitIsin.length > 0) {
                                prefs.remove2("openLimitIsin")
                                // The ISIN path runs LimitPushCoroutine on the IO dispatcher with
                                // the push manager and the activity. Unlike the news and index
                                // paths, this one does not call consumeIntent.
                                CoroutineLauncher.launch(
                                    CoroutineLauncher.scopeOf(Dispatchers.IO),
                                    block = { with(LimitPushCoroutine(limitIsin, pushManager, activity)) { execute() } }
                                )
                            }
                        }
                    }
                } else if ((activity.getDeepLinkParser().value as DeepLinkParser).isDeepLink(activity.getIntent())) {
                    val parser = activity.getDeepLinkParser().value as DeepLinkParser
                    val data = activity.intent.data
                    if (data != null && data.scheme != null) {
                        // popToRoot runs for any intent whose data has a scheme, before the scheme
                        // comparison, so the stack is cleared even when the scheme does not match.
                        parser.preferences.popToRoot()
                        if (!StringTrimmer.isBlank(data.scheme) && activity.getString(de.oblefen.net.R.string.app_deep_link_scheme).equals(data.scheme)) {
                            // A single path segment names a category, not an instrument. For
                            // example, the path /fonds sets instrumentType 5 on an empty
                            // Instrument and then updates the fragment title. An unknown segment
                            // gives type 0.
                            if (data.pathSegments.size == 1) {
                                val instrument = Instrument()
                                val baseData = instrument.baseData
                                val segment = data.pathSegments[0]
                                val type = when (segment) {
                                    "aktienkurse" -> 1
                                    "indizes" -> 2
                                    "index" -> 2
                                    "rohstoffe" -> 3
                                    "devisen" -> 4
                                    "fonds" -> 5
                                    "etf" -> 6
                                    "zertifikate" -> 7
                                    "anleihen" -> 8
                                    "etc" -> 10
                                    else -> 0
                                }
                                baseData.instrumentType = type
                                BaseEncoder.updateFragmentTitle(activity, instrument, 0, "")
                            } else {
                                // With two or more segments, the first one picks the loader. A
                                // first segment that is not listed here falls through and nothing
                                // happens.
                                when (data.pathSegments[0]) {
                                    "aktien" -> {
                                        val segments = parser.parse(activity.intent)
                                        if (segments != null) {
                                            segments.secondSegment = IntParser.replaceSuffix(segments.secondSegment, "-aktie", "")
                                            val instrument = Instrument()
                                            CoroutineLauncher.launch(
                                                CoroutineLauncher.scopeOf(Dispatchers.IO),
                                                block = InstrumentLoader(parser, segments, instrument, activity)
                                            )
                                        }
                                    }
                                    "zertifikate" -> {
                                        // Here the parse result only serves as a check.
                                        // LoadInstrumentContinuation receives the parser and the
                                        // activity but not the segments.
                                        if (parser.parse(activity.intent) != null) {
                                            val instrument = Instrument()
                                            CoroutineLauncher.launch(
                                                CoroutineLauncher.scopeOf(Dispatchers.IO),
                                                block = LoadInstrumentContinuation(parser, activity, instrument)
                                            )
                                        }
                                    }
                                    "nachricht" -> {
                                        // isDeepLink is asked again on the same intent. When it
                                        // returns false, newsSegments stays null and no news
                                        // opens.
                                        val newsData = if (parser.isDeepLink(activity.intent)) activity.intent.data else null
                                        val newsSegments = if (newsData != null) NewsDeepLinkSegments(newsData.pathSegments) else null
                                        if (newsSegments != null) {
                                            val newsList = ArrayList<NewsInfo>()
                                            val news = NewsInfo()
                                            // The id is taken from the third segment up to the
                                            // first "-". If that text is not an integer, no news
                                            // is opened.
                                            val parsedId = try {
                                                Integer.parseInt(StringTrimmer.firstPart(newsSegments.thirdSegment, "-"))
                                            } catch (e: NumberFormatException) {
                                                null
                                            }
                                            if (parsedId != null) {
                                                news.id = parsedId
                                                newsList.add(news)
                                                BaseEncoder.openNewsDetailDefault(activity, newsList, 0, NavTarget.HOME, 8)
                                            }
                                        }
                                    }
                                    "anleihen",
                                    "etc",
                                    "etf",
                                    "fonds",
                                    "index",
                                    "rohstoffe",
                                    "devisen" -> {
                                        // These categories share UpdateInstrumentContinuation,
                                        // which gets the parsed segments. A null parse result
                                        // skips loading.
                                        val segments = parser.parse(activity.intent)
                                        if (segments != null) {
                                            val instrument = Instrument()
                                            CoroutineLauncher.launch(
                                                CoroutineLauncher.scopeOf(Dispatchers.IO),
                                                block = UpdateInstrumentContinuation(parser, segments, instrument, activity)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val parser = activity.getDeepLinkParser().value as DeepLinkParser
                    val intent = activity.getIntent()
                    if (intent != null) {
                        val data = intent.data
                        // Only a finnet URI with host "detail" is handled here. For it the method
                        // returns early, so the start page below is never shown, even when the
                        // intent carries no extras.
                        if (data != null && data.scheme != null && data.scheme!!.length > 0 && data.scheme == "finnet") {
                            if (data.host != null && data.host!!.length != 0 && data.host == "detail") {
                                val parserAgain = activity.getDeepLinkParser().value as DeepLinkParser
                                val extras: BaseBundle? = activity.getIntent().extras
                                if (extras != null) {
                                    parserAgain.preferences.popToRoot()
                                    val instrument = Instrument()
                                    val baseData = instrument.baseData
                                    // Bundle.getInt returns 0 for a missing key, so absent widget
                                    // extras give id 0 and type 0 rather than -1.
                                    baseData.id = extras.getInt("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_ID")
                                    baseData.instrumentType = extras.getInt("MarketOverviewWidget.INTENT_EXTRA_INSTRUMENT_TYPE")
                                    // Unlike the other loaders, the chart coroutine is started on
                                    // the Main dispatcher.
                                    CoroutineLauncher.launch(
                                        CoroutineLauncher.scopeOf(Dispatchers.Main),
                                        block = @Suppress("UNCHECKED_CAST") (InstrumentChartSuspend(activity, instrument, null) as suspend CoroutineScope.() -> Unit)
                                    )
                                }
                                return
                            }
                        }
                    }
                    val userManager = activity.getUserManager()
                    // A start page counts as set only when its id and its stored type are both
                    // non-zero.
                    if (userManager.getStartPageId() != 0 && userManager.preferences.getInt("pref_key_start_page_type", 0) != 0) {
                        val openOnStartup = activity.getPreferenceStore().getBoolean("pref_key_open_start_page_everytime", false)
                        // When param is true the start page always opens; when it is false the
                        // page opens only if pref_key_open_start_page_everytime is set. The test
                        // reduces to param || openOnStartup.
                        if (param || (!param && openOnStartup)) {
                            val depotId = activity.getAccountManager().getStartPageId()
                            val depotType = activity.getAccountManager().preferences.getInt("pref_key_start_page_type", 0)
                            val depotName = activity.getAccountManager().preferences.getString("pref_key_start_page_name", "")
                            // Web depot, web watchlist and external depot types need a web user,
                            // while app depot and app watchlist types need an app user. Any other
                            // type, or a missing user, opens nothing.
                            if ((depotType == DepotType.WEB_DEPOT.type || depotType == DepotType.WEB_WATCHLIST.type || depotType == DepotType.DEPOT_EXTERN.type) && activity.getAccountManager().hasWebUser() ||
                                (depotType == DepotType.APP_DEPOT.type || depotType == DepotType.APP_WATCHLIST.type) && activity.getAccountManager().hasAppUser()
                            ) {
                                activity.showDepotDetail(depotId, depotType, depotName)
                                // After the depot screen is shown, navigation item 1 is selected.
                                activity.selectNavItems(intArrayOf(1))
                            }
                        }
                    }
                }
            }
        }
    }
}
