/*
 * Bundles many callbacks into one function class. An integer kind picks the branch, the
 * constructor's target and value are cast to whatever that branch needs, and the single call
 * argument supplies the input at call time. Kinds 0 to 7 handle screen events (a banner tag on the
 * home screen, option results carried in a Bundle, an instrument list, or two chained callbacks)
 * and return Unit. Every higher kind forwards to a static run helper on a Room DAO implementation,
 * passing the DAO, a key or entity, and the SQLiteConnection that arrives as the argument, and
 * returns that helper's result. Each kind must be paired with the types its branch casts to, or
 * the call throws ClassCastException.
 */
package home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.sqlite.SQLiteConnection
import app.fragments.ArbitrageListAction
import app.fragments.CommonShareCalrolinFragment
import app.search.SearchResultFragment as SearchResultBottomSheet
import app.flow.BaseMainActivity
import app.util3.BaseEncoder
import managers.DataRepository
import org.koin.core.context.GlobalContext
import de.oblefen.net.R
import de.oblefen.net.data.local.room.dao.AnalysisDao_Impl
import de.oblefen.net.data.local.room.dao.AnalysisListDao_Impl
import de.oblefen.net.data.local.room.dao.ChartDataDao_Impl
import de.oblefen.net.data.local.room.dao.DefinitionsDao_Impl
import de.oblefen.net.data.local.room.dao.FactDao_Impl
import de.oblefen.net.data.local.room.dao.FactListDao_Impl
import de.oblefen.net.data.local.room.dao.FactValueDao_Impl
import de.oblefen.net.data.local.room.dao.HomeDao_Impl
import de.oblefen.net.data.local.room.dao.InstrumentDao_Impl
import de.oblefen.net.data.local.room.dao.InstrumentGroupDao_Impl
import de.oblefen.net.data.local.room.dao.JsonSearchDao_Impl
import de.oblefen.net.data.local.room.dao.LambdaDispatcher
import de.oblefen.net.data.local.room.dao.NewsInfoDao_Impl
import de.oblefen.net.data.local.room.dao.NewsListDao_Impl
import de.oblefen.net.data.local.room.dao.SearchHistoryInstrumentDao_Impl
import de.oblefen.net.data.local.room.dao.TradespotDao_Impl
import de.oblefen.net.data.local.room.entity.ChartDataForMp
import de.oblefen.net.data.local.room.entity.Fact
import de.oblefen.net.data.local.room.entity.FactList
import de.oblefen.net.data.local.room.entity.JsonAnalysis
import de.oblefen.net.data.local.room.entity.JsonAnalysisList
import de.oblefen.net.data.local.room.entity.JsonDefinition
import de.oblefen.net.data.local.room.entity.JsonHome
import de.oblefen.net.data.local.room.entity.JsonInstrumentGroup
import de.oblefen.net.data.local.room.entity.JsonNews
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.local.room.entity.JsonSearch
import de.oblefen.net.data.local.room.entity.JsonTradespot
import de.oblefen.net.data.local.room.entity.SearchHistoryInstrument
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.depots.DepotOrderType
import ui.ToastHelper
import views.ViewUpdateAction

/**
 * Function object whose behaviour is selected by [kind]; [target] and [value]
 * are the values captured for that behaviour.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    private val kind: Int, private val target: Any?, private val value: Any?,
) : Function1<Any?, Any?> {
    /**
     * kind is fixed at construction, so an instance always takes the same branch; only the DAO
     * branches return anything other than Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0: p1 must be a BannerTag and value a list, which is passed on as List<*>
            // without checking its element type.
            val tag = p1 as BannerTag
            val instruments = value as List<*>
            val fragment = target as HomeFragment
            // The two market overview MREC banners from the tracker are passed in this fixed
            // order, first then second.
            fragment.showInstruments(
                instruments,
                listOf(fragment.tracker.marketOverviewMrecBanner, fragment.tracker.marketOverviewMrec2Banner),
                tag,
            )
            Unit
        }
        1 -> {
            // Kind 1: p1 is the result Bundle of an options sheet, target the search result sheet
            // and value the chosen Instrument.
            val bundle = p1 as Bundle
            val type = bundle.getString("OptionsBottomSheetFragment.ARG_RESULT_OPTION_KEY")
            val app = target as SearchResultBottomSheet
            val instrument = value as Instrument
            // type is null when the bundle lacks the option key; then neither comparison matches
            // and the sheet is only dismissed.
            if (type == app.resources.getString(R.string.open_instrument_depot_insert)) {
                val activity = app.requireActivity()
                // Both ids fall back to 0 when the sheet has no arguments, and Bundle.getInt also
                // gives 0 for a missing key.
                val depotType = app.arguments?.getInt("SearchResultBottomSheet.ARG_DEPOT_TYPE_KEY") ?: 0
                val depotId = app.arguments?.getInt("SearchResultBottomSheet.ARG_DEPOT_ID_KEY") ?: 0
                // The Instrument is converted through the DataRepository fetched from the global
                // Koin context, so Koin must be started before this option is picked; the editor
                // opens as a BUY order.
                BaseEncoder.openDepotEdit(
                    activity,
                    depotType,
                    depotId,
                    GlobalContext.get().get<DataRepository>().toDepotInstrument(instrument),
                    DepotOrderType.BUY)
            } else if (type == app.resources.getString(R.string.open_instrument_details)) {
                BaseEncoder.openInstrumentDetails(app.requireActivity(), instrument)
            }
            // Dismissal runs after every option, including unmatched ones.
            app.dismiss()
            Unit
        }
        2 -> {
            // Kind 2: the same list and instrument go to both updates, the view update first and
            // the arbitrage list update second.
            val list = p1 as List<*>
            val instrument = value as de.oblefen.net.data.local.room.entity.Instrument
            val fragment = target as CommonShareCalrolinFragment
            fragment.updateVisibleView(ViewUpdateAction(fragment, list, instrument, 2))
            fragment.updateVisibleView(ArbitrageListAction(fragment, list, 2))
            Unit
        }
        // Kind 3: target is optional and is invoked first only when non-null; value must be
        // non-null and is always invoked second with the same argument.
        3 -> {
            (target as ((Any?) -> Any?)?)?.invoke(p1)
            (value as (Any?) -> Any?).invoke(p1)
            Unit
        }
        // Kind 4: both callbacks are required and both get the same argument, target first, then
        // the LambdaDispatcher in value.
        4 -> {
            (target as (Any?) -> Any?).invoke(p1)
            (value as LambdaDispatcher).invoke(p1)
            Unit
        }
        // Kind 5 runs exactly the same steps as kind 4.
        5 -> {
            (target as (Any?) -> Any?).invoke(p1)
            (value as LambdaDispatcher).invoke(p1)
            Unit
        }
        6 -> {
            // Kind 6: the option key is compared with several resource strings on the activity,
            // and the first match decides the action.
            val bundle = p1 as Bundle
            val type = bundle.getString("OptionsBottomSheetFragment.ARG_RESULT_OPTION_KEY")
            val activity = target as BaseMainActivity
            if (type == activity.resources.getString(R.string.s5_string_00ec)) {
                // Logged-in users get the web depot, others the app depot. The depot id is 0, and
                // the instrument comes from the bundle, not from value.
                val depotType = if (activity.viewModel.userManager.isLoggedIn()) DepotType.WEB_DEPOT else DepotType.APP_DEPOT
                val depotInstrument = bundle.getParcelable<DepotInstrument>("OptionsBottomSheetFragment.ARG_RESULT_INSTRUMENT_KEY")
                // A missing parcel skips opening the editor without any message.
                if (depotInstrument != null) {
                    BaseEncoder.openDepotEdit(activity, depotType.type, 0, depotInstrument, DepotOrderType.BUY)
                }
            } else if (type == activity.resources.getString(R.string.s5_string_00f1)) {
                // Same login rule as above, choosing between the web and app watchlist types.
                val depotType = if (activity.viewModel.userManager.isLoggedIn()) DepotType.WEB_WATCHLIST else DepotType.APP_WATCHLIST
                val depotInstrument = bundle.getParcelable<DepotInstrument>("OptionsBottomSheetFragment.ARG_RESULT_INSTRUMENT_KEY")
                if (depotInstrument != null) {
                    BaseEncoder.openDepotEdit(activity, depotType.type, 0, depotInstrument, DepotOrderType.BUY)
                }
            } else {
                // value is cast only in this branch. It may be of any type when one of the two
                // depot options is picked, but it must be an Instrument for every other option,
                // including unmatched ones.
                val instrument = value as Instrument
                if (type == activity.resources.getString(R.string.s5_string_00eb)) {
                    val alertManager = activity.pushAlertManager
                    // The alert setup opens only when the push prompt lets it through.
                    if (alertManager.promptIfNeeded(activity, activity.supportFragmentManager)) {
                        activity.showPushAlertSheet(instrument.baseData)
                    }
                } else if (type == activity.resources.getString(R.string.s5_string_00ef)) {
                    // Adding stores both the ISIN and the name of baseData, while removal below
                    // needs only the ISIN; each change is confirmed by a toast.
                    activity.pushAlertManager.addLimitedIsin(instrument.baseData.isin, instrument.baseData.name)
                    ToastHelper.make(activity.baseContext, 1, activity.getString(R.string.s5_string_00f0)).show()
                } else if (type == activity.resources.getString(R.string.s5_string_00ed)) {
                    activity.pushAlertManager.removeLimitedIsin(instrument.baseData.isin)
                    ToastHelper.make(activity.baseContext, 1, activity.getString(R.string.s5_string_00ee)).show()
                }
            }
            Unit
        }
        7 -> {
            // dealer link type 10 marks the banner that replaces the fallback fragment
            val tag = (p1 as de.oblefen.net.data.local.room.entity.Instrument)
                .integrationTags.firstOrNull { it.dealerLinkType == 10 }
            // Kind 7: when no instrument tag matches, value must be the instrument screen, which is
            // then tracked as the shown screen.
            val activity = target as BaseMainActivity
            // The filter keeps only tags whose type is 10, so the value passed here is always 10.
            if (tag != null) {
                BaseMainActivity.showBrokerageWebView(activity, tag.dealerLinkType)
            } else {
                activity.trackChildFragment(value as Fragment)
            }
            Unit
        }
        // Kinds 8 to 28 and the final else branch call the DAO's static helper with the DAO from
        // target, a String key (for queries) or an entity or list (for inserts) from value, and
        // the connection from p1, and return the helper's result unchanged.
        8 -> AnalysisDao_Impl.runQuery(target as AnalysisDao_Impl, value as String, p1 as SQLiteConnection)
        9 -> AnalysisDao_Impl.runInsert(target as AnalysisDao_Impl, value as JsonAnalysis, p1 as SQLiteConnection)
        10 -> AnalysisListDao_Impl.runInsert(target as AnalysisListDao_Impl, value as JsonAnalysisList, p1 as SQLiteConnection)
        11 -> ChartDataDao_Impl.runQuery(target as ChartDataDao_Impl, value as String, p1 as SQLiteConnection)
        12 -> ChartDataDao_Impl.runInsert(target as ChartDataDao_Impl, value as ChartDataForMp, p1 as SQLiteConnection)
        13 -> DefinitionsDao_Impl.runInsert(target as DefinitionsDao_Impl, value as JsonDefinition, p1 as SQLiteConnection)
        14 -> FactDao_Impl.runInsertAll(target as FactDao_Impl, value as List<*>, p1 as SQLiteConnection)
        15 -> FactDao_Impl.runInsert(target as FactDao_Impl, value as Fact, p1 as SQLiteConnection)
        16 -> FactListDao_Impl.runInsert(target as FactListDao_Impl, value as FactList, p1 as SQLiteConnection)
        17 -> FactListDao_Impl.runInsertAll(target as FactListDao_Impl, value as List<*>, p1 as SQLiteConnection)
        18 -> FactValueDao_Impl.runInsertAll(target as FactValueDao_Impl, value as List<*>, p1 as SQLiteConnection)
        19 -> HomeDao_Impl.runInsert(target as HomeDao_Impl, value as JsonHome, p1 as SQLiteConnection)
        20 -> InstrumentDao_Impl.runInsert(target as InstrumentDao_Impl, value as de.oblefen.net.data.local.room.entity.Instrument, p1 as SQLiteConnection)
        21 -> InstrumentDao_Impl.runQuery(target as InstrumentDao_Impl, value as String, p1 as SQLiteConnection)
        22 -> InstrumentGroupDao_Impl.runInsert(target as InstrumentGroupDao_Impl, value as JsonInstrumentGroup, p1 as SQLiteConnection)
        23 -> JsonSearchDao_Impl.runQuery(target as JsonSearchDao_Impl, value as String, p1 as SQLiteConnection)
        24 -> JsonSearchDao_Impl.runInsert(target as JsonSearchDao_Impl, value as JsonSearch, p1 as SQLiteConnection)
        25 -> NewsInfoDao_Impl.runInsert(target as NewsInfoDao_Impl, value as JsonNews, p1 as SQLiteConnection)
        26 -> NewsInfoDao_Impl.runQuery(target as NewsInfoDao_Impl, value as String, p1 as SQLiteConnection)
        27 -> NewsListDao_Impl.runInsert(target as NewsListDao_Impl, value as JsonNewsList, p1 as SQLiteConnection)
        // Any kind not matched above, including 29 and negative values, falls to the tradespot
        // insert in the else branch.
        28 -> SearchHistoryInstrumentDao_Impl.runInsert(target as SearchHistoryInstrumentDao_Impl, value as SearchHistoryInstrument, p1 as SQLiteConnection)
        else -> TradespotDao_Impl.runInsert(target as TradespotDao_Impl, value as JsonTradespot, p1 as SQLiteConnection)
    }
}
