/*
 * Dispatches one function-object type to many unrelated callbacks. The constructor fixes a
 * receiver and an integer id, and each invoke casts that receiver and its argument to the types
 * the id expects, then runs that branch. Most branches push observed data into a fragment,
 * activity, view model or view holder and return Unit. Ids 10 and 25 return a String instead. The
 * id must match the receiver's real type, or the cast throws ClassCastException. Branches that
 * take a list or an instrument apply !! to it, so a null value there throws NullPointerException.
 */
package de.oblefen.net.solremex.overview

import android.os.Bundle
import android.util.Base64
import androidx.fragment.app.commit
import androidx.fragment.app.FragmentTransaction
import base.BaseDataMapper
import app.support.BisonBaseFragment
import app.support.BisonLoginFragment
import app.support.BisonLandingFragment
import app.support.BisonMainFragment
import app.ui.binding.BisonWebViewBinding
import app.support.BisonWebViewFragment
import bond.overview.BondOverviewFragment
import bond.overview.BondOverviewPagerFragment
import callbacks.ErrorCallback
import app.charts.ChartViewHolder
import charts.ViewUpdateAction
import com.elronex.ElroNex
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import commodity.LiveDataObserverWrapper
import de.oblefen.net.chart.mpandroidchart.FinnetChartView
import de.oblefen.net.data.local.room.dao.MultiActionLambda
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.BisonCredentials
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.StartMode
import de.oblefen.net.ui.activity.FullChartActivity
import de.oblefen.net.ui.activity.MainActivity
import details.InstrumentDetailsViewModel
import extensions.ChartViewModels
import app.fund.fragments.FundAssetAllocationsFragment
import instrument.detail.AbstractAdapterFragment
import instrument.detail.InstrumentListFragment
import app.fund.fragments.FundPayoutsFragment
import calrolin.ExchangeRateCalrolinFragment
import io.ktor.utils.io.m_2
import java.io.UnsupportedEncodingException
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import app.analysis2.AnalysisOverviewFragment
import ra.b_2
import instrument.detail.CallbackDetailFragment
import instrument.detail.FactListDetailFragment
import snackbar.SnackbarUtil
import state.ScreenState
import app.actions.ActionInvoker
import app.actions.PushAlertManager
import w1.f_2
import de.oblefen.net.R

/**
 * Function object shared by several callbacks; [id] selects which one runs on [target].
 */
class OverviewActionHandler(val target: Any?, val id: Int) : (Any?) -> Any? {

    /**
     * Only the List type itself is checked at run time; the element type is erased, so the
     * List<Nothing> casts accept any list the caller emits.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Any id outside 0 to 25 falls to the else branch, which runs the same code as id 18.
        return when (id) {
            // The notification list goes straight to the overview fragment, and whatever
            // onAlertsChanged returns becomes the result of invoke.
            0 -> (target as SolreMexOverviewFragment).onAlertsChanged(
                arg as List<com.elronex.Notification>
            )
            1 -> {
                // Only a true flag reloads. After the chart is configured in fullscreen,
                // reloadChart is set back to false, so a request is used once.
                if (arg as Boolean) {
                    val activity = target as FullChartActivity
                    val binding = activity.requireBinding()
                    val chartUrls = activity.getChartInfo().chartUrls
                    // selectedChartIndex must be a valid index into chartUrls, or the list access
                    // throws IndexOutOfBoundsException.
                    val url = activity.getChartInfo().chartUrls[activity.selectedChartIndex]
                    binding.chart.configure(chartUrls, url, fullscreen = true)
                    ChartViewModels.getChartViewModel(activity).reloadChart.value = false
                }
                Unit
            }
            // The flag is stored before the push attribute is set. With push enabled, ElroNex
            // "user_id" gets the user id as text, or "0" after logout.
            2 -> {
                val loggedIn = arg as Boolean
                val activity = target as MainActivity
                activity.isLoggedIn = loggedIn
                val pushAlertManagerLazy = activity.pushAlertManagerLazy
                if (loggedIn) {
                    val userId = activity.getViewModel().getUser().userId
                    val pushAlertManager = pushAlertManagerLazy.value as PushAlertManager
                    // The id goes to the push attribute as its decimal text, for example user id
                    // 42 becomes "42".
                    val userIdValue = userId.toString()
                    // The push attribute is set for any logged-in user id, including 0 or below;
                    // only the analytics block checks that the id is positive.
                    if (pushAlertManager.isEnabled()) {
                        ElroNex.getInstance(pushAlertManager.context)
                            .setSubscriptionAttribute("user_id", userIdValue)
                    }
                    val user = activity.getViewModel().getUser()
                    if (user.userId > 0) {
                        Firebase.analytics.logEvent("login", null)
                        val bytes = user.userId.toString().toByteArray(Charsets.UTF_8)
                        // Analytics receives the Base64 form of the id's decimal UTF-8 text rather
                        // than the number itself.
                        val encodedUserId = Base64.encodeToString(bytes, 3)
                        Firebase.analytics.setUserId(encodedUserId)
                    }
                } else {
                    // Logout only resets the push attribute; the shown code leaves the Firebase
                    // analytics user id untouched.
                    val pushAlertManager = pushAlertManagerLazy.value as PushAlertManager
                    if (pushAlertManager.isEnabled()) {
                        ElroNex.getInstance(pushAlertManager.context)
                            .setSubscriptionAttribute("user_id", "0")
                    }
                }
                Unit
            }
            3 -> {
                val list = arg as List<Nothing>?
                list!!
                val fragment = target as AnalysisOverviewFragment
                // The list is not applied here: it is wrapped with the fragment in an
                // ActionInvoker with id 24, and updateVisibleView decides when that runs.
                fragment.updateVisibleView(ActionInvoker(24, fragment, list))
                Unit
            }
            4 -> {
                val list = arg as List<Nothing>?
                val adapter = (target as FundAssetAllocationsFragment).adapter
                val chartGroupAdapter = adapter.getPresenter()
                list!!
                // The new chart group carries the presenter's own chartGroupViewType together with
                // the allocation list.
                chartGroupAdapter.addItem(CommonViewType.ChartGroup(chartGroupAdapter.chartGroupViewType, list))
                Unit
            }
            5 -> {
                val list = arg as List<Nothing>?
                val adapter = (target as InstrumentListFragment).adapter.getPresenter()
                adapter.setFacts(list!!)
                Unit
            }
            6 -> {
                val list = arg as List<Nothing>?
                val fragment = target as FundPayoutsFragment
                val payoutsAdapter = fragment.adapter.getPresenter()
                list!!
                // The same list feeds two items, a payout chart and a payout calendar, and each is
                // added with list.size as its second argument; for example, three payouts add both
                // items with 3.
                val payouts = CommonViewType.ChartPayouts(payoutsAdapter.chartViewType, list)
                payoutsAdapter.addItem(payouts, list.size)
                val calendarAdapter = fragment.adapter.getPresenter()
                calendarAdapter.addItem(
                    CommonViewType.PayoutsCalendar(calendarAdapter.calendarViewType, list),
                    list.size
                )
                Unit
            }
            7 -> {
                val list = arg as List<Nothing>?
                val adapter = (target as AbstractAdapterFragment).adapter.getPresenter()
                // Ids 7 and 15 run identical code, setting the facts on an
                // AbstractAdapterFragment's presenter.
                adapter.setFacts(list!!)
                Unit
            }
            8 -> {
                // A null cause does nothing; a non-null cause is passed on only when l() returns
                // false.
                val cause = arg as Throwable?
                if (cause != null) {
                    val channel = target as m_2
                    if (!channel.l()) {
                        channel.d(cause)
                    }
                }
                Unit
            }
            9 -> {
                (target as ErrorCallback).invoke()
                Unit
            }
            10 -> {
                // Renders a type projection the way Kotlin writes type arguments. A null variance
                // is the star projection and prints "*"; an IN projection of a type prints "in "
                // followed by the type's text.
                val projection = arg as KTypeProjection
                val variance = projection.variance
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    // Both paths end in toString on the type: a TypeReference uses its own
                    // override, and any other KType uses its standard one.
                    val typeString = (type as? TypeReference)?.toString() ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            11 -> {
                val instrument = arg as Instrument?
                val viewModel = target as InstrumentDetailsViewModel
                viewModel.instrument.value = instrument
                // The instrument is published on every call, but base data is mapped once. The
                // first call that finds mappedBaseData null fills it, and later instruments leave
                // it unchanged; a null instrument at that first point throws at !!.
                if (viewModel.mappedBaseData == null) {
                    viewModel.mappedBaseData = BaseDataMapper.map(instrument!!.baseData)
                }
                Unit
            }
            12 -> {
                val mode = arg as StartMode?
                // Picks the Bison screen for the start mode; no mode is not handled.
                val fragment: BisonBaseFragment<*> = when (mode?.ordinal) {
                    0 -> BisonLandingFragment()
                    1 -> BisonLoginFragment()
                    // Only the web view start mode gets arguments. Navigation is turned off, and
                    // the enum name is stored under the start mode key.
                    2 -> BisonWebViewFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("BisonBaseFragment.ARG_CAN_NAVIGATE_KEY", false)
                            putString("BisonWebViewFragment.ARG_START_MODE_KEY", mode!!.name)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val childFragmentManager = (target as BisonMainFragment).childFragmentManager
                // The chosen screen is added into card_container_layout, not swapped in, under its
                // tag() with a fade transition; reordering is allowed for the transaction.
                childFragmentManager.commit {
                    setReorderingAllowed(true)
                    add(R.id.card_container_layout, fragment, fragment.tag())
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                }
                Unit
            }
            13 -> {
                val credentials = arg as BisonCredentials?
                val fragment = target as BisonWebViewFragment
                // Without credentials, this web view is removed and a login screen is added in its
                // place through the parent's child fragment manager. If there is no parent
                // fragment, nothing happens.
                if (credentials == null) {
                    fragment.parentFragment?.childFragmentManager?.commit {
                        setReorderingAllowed(true)
                        remove(fragment)
                        add(R.id.card_container_layout, BisonLoginFragment(), "BisonLoginFragment")
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    }
                } else {
                    try {
                        // The encoded data is posted to the login URL only when it is non-null and
                        // a binding with a web view exists.
                        val postData = fragment.encodeCredentials(credentials)
                        if (postData != null) {
                            (fragment.binding as BisonWebViewBinding?)?.webView?.postUrl(fragment.webViewModel.loginUrl, postData)
                        }
                    } catch (e: UnsupportedEncodingException) {
                        // An encoding failure shows a snackbar only while the fragment still has a
                        // view; otherwise the exception ends here without a message.
                        val view = fragment.view
                        if (view != null) {
                            val message = fragment.resources.getString(R.string.depots_error_encoding)
                            SnackbarUtil.show(view, message, null, null, 1, false)
                        }
                    }
                }
                Unit
            }
            14 -> {
                if (arg as Boolean) {
                    val chartItemView = target as ChartViewHolder
                    // When the flag is true, chart must be non-null. After the rebind,
                    // useDefaultExchange is set back to false.
                    chartItemView.bindChart(chartItemView.chart!!)
                    chartItemView.viewModel.useDefaultExchange.value = false
                }
                Unit
            }
            15 -> {
                val list = arg as List<Nothing>?
                val adapter = (target as AbstractAdapterFragment).adapter.getPresenter()
                adapter.setFacts(list!!)
                Unit
            }
            16 -> {
                (target as ScreenState).isActive = arg as Boolean
                Unit
            }
            17 -> {
                // Ids 17 and 19 run identical code, as do id 18 and the else branch, each wrapping
                // the list in an ActionInvoker for its fragment.
                val list = arg as List<Nothing>?
                list!!
                val fragment = target as FactListDetailFragment
                fragment.updateVisibleView(ActionInvoker(26, fragment, list))
                Unit
            }
            18 -> {
                val list = arg as List<Nothing>?
                list!!
                val fragment = target as CallbackDetailFragment
                fragment.updateVisibleView(ActionInvoker(27, fragment, list))
                Unit
            }
            19 -> {
                val list = arg as List<Nothing>?
                list!!
                val fragment = target as FactListDetailFragment
                fragment.updateVisibleView(ActionInvoker(26, fragment, list))
                Unit
            }
            20 -> {
                val list = arg as List<Nothing>?
                (target as BondOverviewFragment).showNews(list!!)
                Unit
            }
            21 -> {
                val list = arg as List<Nothing>?
                val fragment = target as BondOverviewPagerFragment
                // When tab position 3 is selected, the list goes through a ViewUpdateAction with
                // id 3. Any other tab shows the items as instruments, with the bond overview
                // banner as a one-element list and null as the third argument.
                if (fragment.lastTabsAction.tabPosition == 3) {
                    list!!
                    fragment.updateVisibleView(ViewUpdateAction(3, fragment, list))
                } else {
                    val items = list!!
                    val banner = fragment.tracker.bondOverviewMrecBanner
                    fragment.showInstruments(items, listOf(banner), null)
                }
                Unit
            }
            22 -> {
                val byte = arg as Byte
                val builder = target as StringBuilder
                // Encodes one byte into the builder. Byte 32, the ASCII space, becomes "%20". A
                // byte found in neither b_2.a nor b_2.c is appended as b_2.h(byte), and every
                // other byte is appended as the char with the same code.
                if (byte.toInt() == 32) {
                    builder.append("%20")
                } else if (!b_2.a.contains(byte) && !b_2.c.contains(byte)) {
                    builder.append(b_2.h(byte))
                } else {
                    builder.append(byte.toInt().toChar())
                }
                Unit
            }
            23 -> {
                (target as f_2).k_2 = true
                Unit
            }
            24 -> {
                val instrument = arg as Instrument?
                val fragment = target as ExchangeRateCalrolinFragment
                // state receives the instrument before the !! check, so even null is published
                // there. The view update and the observer below then require a non-null
                // instrument.
                fragment.state.value = instrument
                instrument!!
                fragment.updateVisibleView(ViewUpdateAction(9, fragment, instrument))
                val chartData = fragment.viewModel.factsLiveData
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val action = MultiActionLambda(7, fragment, instrument)
                // The observer is bound to viewLifecycleOwner, so LiveData drops it once the
                // fragment's view is destroyed.
                chartData.observe(viewLifecycleOwner, LiveDataObserverWrapper(action, 6))
                Unit
            }
            // An element that is the collection itself prints as "(this Collection)", which keeps
            // a self-containing collection from recursing. Any other element uses toString, and
            // null gives "null".
            25 -> if (arg === target as AbstractCollection<*>) "(this Collection)" else arg.toString()
            else -> {
                val list = arg as List<Nothing>?
                list!!
                val fragment = target as CallbackDetailFragment
                fragment.updateVisibleView(ActionInvoker(27, fragment, list))
                Unit
            }
        }
    }
}
