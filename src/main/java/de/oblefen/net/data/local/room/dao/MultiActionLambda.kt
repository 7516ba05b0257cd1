package de.oblefen.net.data.local.room.dao

import androidx.sqlite.SQLiteConnection
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.elronex.s
import app.flow.BaseMainActivity
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.local.room.entity.JsonTradespot
import de.oblefen.net.data.local.room.entity.JsonVideoList
import de.oblefen.net.data.local.room.entity.UbsIntegration
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.FactWrapper
import fd.HandlerHolder
import instrument.detail.BaseInstrumentFragment
import app.charts.AdapterUpdateAction
import semaphore.CallbackRequest
import semaphore.ResultCallback
import ra.NameValuePair
import ra.UrlEncoder
import ra.ValueEncoder
import sa.EncodingMode
import sa.ParameterFormatter
import calrolin.ExchangeRateCalrolinFragment
import app.commodity.CommodityCalrolinFragment
import app.commodity.ListUpdateAction
import app.settings.SettingsFragment

/** Shared implementation of several one-argument callbacks, selected by [kind]. */
class MultiActionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    /**
     * first, second and arg are cast per kind with no checks. A mismatched type throws
     * ClassCastException at call time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 2 take the database connection as arg and pass it on to the DAO insert.
            0 -> {
                val tradespots = second as List<JsonTradespot>
                val connection = arg as SQLiteConnection
                TradespotDao_Impl.insertTradespots(first as TradespotDao_Impl, tradespots, connection)
            }
            1 -> {
                val integration = second as UbsIntegration
                val connection = arg as SQLiteConnection
                UbsIntegrationDao_Impl.insertIntegration(first as UbsIntegrationDao_Impl, integration, connection)
            }
            2 -> {
                val videoList = second as JsonVideoList
                val connection = arg as SQLiteConnection
                VideoListDao_Impl.runInsert(first as VideoListDao_Impl, videoList, connection)
            }
            // Removes any pending posts of this callback from the handler.
            3 -> {
                (first as HandlerHolder).handler.removeCallbacks(second as s)
                Unit
            }
            // The exchange is saved and reloaded only when both key and value are non-empty.
            // Navigating back happens in every case.
            4 -> {
                val bundle = arg as Bundle
                val result = bundle.getParcelable<FactWrapper>("ExchangesFragment.ARG_TAB_EXCHANGE_RESULT_KEY")
                val fragment = first as BaseInstrumentFragment<*, *>
                val userViewModel = fragment.userViewModel
                // A missing view model or result skips saving but still navigates back.
                if (userViewModel != null && result != null) {
                    val factValue = result.factValue
                    if (factValue != null && factValue.key.length > 0 && factValue.value.length > 0) {
                        userViewModel.savePreferredExchange(factValue.key, factValue.value)
                        fragment.selectedExchangeKey = factValue.key
                        fragment.loadData(false)
                    }
                }
                ((second as FragmentActivity) as BaseMainActivity).navigator.navigateBack()
                Unit
            }
            5 -> {
                // This cast only checks the type of second. Its value is not used, and the
                // callback always receives null.
                second as CallbackRequest
                (first as ResultCallback).onResult(null)
                Unit
            }
            6 -> {
                val pair = arg as NameValuePair
                // Builds "name=value". For a pair named q the result is "q=" followed by the value
                // in the form chosen below.
                val builder = StringBuilder().append(pair.name).append('=')
                // first is cast only to check its type.
                first as ParameterFormatter
                var value = pair.value
                // ENCODE_IF_NEEDED returns the value unchanged when ValueEncoder reports no
                // encoding is needed.
                value = when (second as EncodingMode) {
                    EncodingMode.ENCODE_IF_NEEDED -> if (ValueEncoder.needsEncoding(value)) ValueEncoder.encode(value) else value
                    EncodingMode.ENCODE_ALWAYS -> ValueEncoder.encode(value)
                    EncodingMode.ENCODE_COMPONENT -> UrlEncoder.encode(value, false)
                }
                builder.append(value).toString()
            }
            // A null facts list or instrument fails with NullPointerException at the !! below.
            7 -> {
                val facts = arg as List<Fact>?
                val wrappers = FactWrapper.toWrapperByFactKey(facts!!, null, true)
                // The instrument must be present before the adapter receives the facts.
                val instrument = (second as Instrument?)!!
                val fragment = first as ExchangeRateCalrolinFragment
                val adapter = fragment.adapter.getPresenter()
                val keys = fragment.resources.getStringArray(2130903090)
                adapter.setFacts(wrappers, keys.toList(), instrument)
                fragment.updateVisibleView(AdapterUpdateAction(8, fragment, wrappers))
                Unit
            }
            8 -> {
                val facts = arg as List<FactWrapper>?
                val fragment = first as CommodityCalrolinFragment
                val tabsAdapter = fragment.adapter.getPresenter()
                val selectedTab = fragment.tabsClickedAction.tabPosition
                val instrumentTabs = fragment.instrumentTabs
                // Tab titles are only shown for the first tab
                val titles: Array<String> = if (fragment.tabsClickedAction.tabPosition == 0) {
                    instrumentTabs.context.resources.getStringArray(2130903069)
                } else {
                    emptyArray()
                }
                // The tabs row is added before the facts are set on the adapter.
                tabsAdapter.addItem(CommonViewType.Tabs(tabsAdapter.tabsViewId, selectedTab, titles, 3))
                val instrument = (second as Instrument?)!!
                // A null facts list throws here, after the tabs item has already been added.
                val factList = facts!!
                val adapter = fragment.adapter.getPresenter()
                val keys = fragment.resources.getStringArray(2130903087)
                adapter.setFacts(factList, keys.toList(), instrument)
                fragment.updateVisibleView(ListUpdateAction(fragment, factList, 1))
                Unit
            }
            else -> {
                // This handles every kind outside 0 to 8. It mirrors kind 4, but first is the
                // activity and second is the SettingsFragment, and nothing is reloaded after
                // saving.
                val bundle = arg as Bundle
                val result = bundle.getParcelable<FactWrapper>("ExchangesFragment.ARG_TAB_EXCHANGE_RESULT_KEY")
                if (result != null) {
                    val factValue = result.factValue
                    if (factValue != null && factValue.key.length > 0 && factValue.value.length > 0) {
                        (second as SettingsFragment).userViewModel.savePreferredExchange(factValue.key, factValue.value)
                    }
                }
                ((first as FragmentActivity) as BaseMainActivity).navigator.navigateBack()
                Unit
            }
        }
    }
}
