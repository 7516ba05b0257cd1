/*
 * Routes many unrelated callbacks through one Function1 class. Each instance pairs a receiver with
 * an integer id, and invoke casts the receiver and the argument to the types that id expects, then
 * runs that id's action. The ETF tab fragments build an instance with themselves and a fixed id,
 * then call it from a LiveData observer. The id must match the receiver's type, because every
 * branch uses unchecked casts and a mismatch throws ClassCastException at call time. Instances
 * hold no mutable state of their own.
 */
package app.etf.fragments

import app.di3.AppModule
import app.di3.SharedRegistry
import app.flow.BaseMainActivity
import app.click.ClickHandler
import app.io.CloseableResource
import app.task3.LoadDetailsCoroutine
import app.viewmodel.ExchangeRateNewsListFragment
import app.commodity.addNews
import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import com.google.gson.JsonSyntaxException
import com.lorrefen.cmplibrary.mobile_core.SPConsentWebView
import com.lorrefen.cmplibrary.mobile_core.`SPConsentWebView$1`
import com.startapp.sdk.internal.qa
import de.oblefen.net.FinnetApplication
import de.oblefen.net.R
import de.oblefen.net.data.local.room.dao.DefinitionsDao_Impl
import de.oblefen.net.data.local.room.dao.HomeDao_Impl
import de.oblefen.net.data.local.room.dao.SearchHistoryInstrumentDao_Impl
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.PushChannel
import de.oblefen.net.data.model.wrapper.DepotOverviewWrapper
import de.oblefen.net.finapi.data.FinApiBank
import de.oblefen.net.data.remote.service.HttpApiDispatcher
import de.oblefen.net.depots.DepotHolderFragment
import de.oblefen.net.depots.DepotsMainFragment
import de.oblefen.net.depots.DepotEditDialogFragment
import de.oblefen.net.depots.RegisterAnonymousBottomSheetFragment
import de.oblefen.net.depots.DepotOverviewFragment
import de.oblefen.net.finapi.DepotManager
import de.oblefen.net.finapi.DepotSearchFragment
import de.oblefen.net.finapi.FinApiBankSearchFragment
import de.oblefen.net.finapi.InvestmentPortfolioFragment
import de.oblefen.net.solremex.marketalerts.MarketAlertsFragment
import app.actions.PriceAlertManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import net.jalvovia.client.HttpRequestBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

// Shared callback that runs the action selected by id on the given receiver.
class CallbackDispatcher(val `receiver`: Any?, val id: Int) : Function1<Any?, Any?> {
  /**
   * The result is whatever the chosen branch yields: several branches end in an explicit Unit, id
   * 21 returns a Boolean, and the rest return their call's value. Any id outside 0 to 28,
   * including negative ones, falls through to the market-alerts branch.
   */
  override fun invoke(p1: Any?): Any? = when (id) {
    0 -> {
      // The value is cast to a non-null list, so a null emission throws here instead of clearing
      // the facts.
      val facts = (p1 as List<FactWrapper>)
      (receiver as EtfDetailFragment).adapter.getPresenter().setFacts(facts)
    }
    1 -> {
      val payouts = (p1 as List<FactWrapper>)
      val fragment = receiver as EtfPayoutsFragment
      val chartPresenter = fragment.adapter.getPresenter()
      // The payouts chart and the payouts calendar are both built from the same list and added
      // with its size as the second argument. The presenter is fetched from the same adapter each
      // time.
      chartPresenter.addItem(CommonViewType.ChartPayouts(chartPresenter.chartViewType, payouts), payouts.size)
      val calendarPresenter = fragment.adapter.getPresenter()
      calendarPresenter.addItem(CommonViewType.PayoutsCalendar(calendarPresenter.calendarViewType, payouts), payouts.size)
      Unit
    }
    2 -> {
      val facts = (p1 as List<FactWrapper>)
      (receiver as EtfProfileFragment).adapter.getPresenter().setFacts(facts)
    }
    3 -> (receiver as LoadDetailsCoroutine).call()
    4 -> {
      (receiver as androidx.room.C_2).g = p1 as androidx.sqlite.db.SupportSQLiteDatabase
    }
    5 -> {
      val configuration = p1 as DatabaseConfiguration
      (receiver as RoomDatabase).openHelper
    }
    6 -> {
      (receiver as CloseableResource?)?.close()
      Unit
    }
    7 -> `SPConsentWebView$1`.a(receiver as SPConsentWebView, p1 as String?)
    8 -> qa.a((receiver as InputMethodManager),
        (p1 as InputMethodInfo))
    9 -> {
      (p1 as KoinApplication).run {
        androidLogger(Level.INFO)
        androidContext(receiver as FinnetApplication)
        koin.loadModules(listOf(AppModule.apiModule, SharedRegistry.sharedState))
      }
      Unit
    }
    10 -> {
      // The login state: the drawer's account group renames its login entry (menu_night_mode)
      // to log out or in, and offers account deletion or Google sign-in.
      val isNightMode = p1 as Boolean
      val activity = receiver as BaseMainActivity
      val adapter = activity.binding.drawerList.expandableListAdapter as app.ads.list.ExpandableItemAdapter
      // If the login entry is not found, the menu text is left as it is, but the alert
      // scheduling below still runs.
      val item = adapter.findGroupById(R.id.menu_show_user_info)?.children?.firstOrNull { it.id == R.id.menu_night_mode }
      // The drawer is rebuilt only when the entry was found. The name is set first, then the
      // adapter is updated, notified and reattached so the drawer redraws with the new text; true
      // picks switch_to_day_mode, false picks switch_to_night_mode.
      if (item != null) {
        item.name = activity.getString(if (isNightMode) R.string.switch_to_day_mode else R.string.switch_to_night_mode)
        activity.updateDrawerAdapter(isNightMode, adapter)
        adapter.notifyDataSetChanged()
        activity.binding.drawerList.invalidate()
        activity.binding.drawerList.setAdapter(adapter)
      }
      // Biometrics count as unauthenticated once logged out. Logging in leaves the flag unchanged.
      if (!isNightMode) activity.getKoin().get<app.biometric.BiometricHelper>().authenticated = false
      val alertManager = activity.getKoin().get<PriceAlertManager>()
      val userSession = alertManager.userSession
      // Kind 6 is always scheduled, with no delay and the incoming flag. The two kinds below
      // depend on the stored user.
      alertManager.scheduleAfterNotification(6, isNightMode, 0L)
      // Each check has its own try, so a JsonSyntaxException while reading the user in this block
      // is dropped and the next block still runs. Kind 32 waits twice BASE_DELAY, and kind 39 has
      // no delay.
      try {
        if (userSession.isLoggedIn() && userSession.getCurrentUser().preferredBrokerId != 0) {
          alertManager.scheduleAfterNotification(32, false, PriceAlertManager.BASE_DELAY * 2)
        }
      } catch (e: JsonSyntaxException) {
      }
      try {
        if (userSession.isLoggedIn()) {
          val brokerageUserHash = userSession.getCurrentUser().brokerageUserHash
          if (!brokerageUserHash.isNullOrEmpty()) {
            alertManager.scheduleAfterNotification(39, false, 0L)
          }
        }
      } catch (e: JsonSyntaxException) {
      }
      Unit
    }
    11 -> {
      // A null page becomes an empty list through orEmpty before it reaches the presenter.
      val result = (p1 as List<NewsInfo>?)
      (receiver as ExchangeRateNewsListFragment).updateVisibleView {
        // Each page goes to the news list, as the commodity news tab's do.
        (receiver as ExchangeRateNewsListFragment).adapter.getPresenter().addNews(result.orEmpty())
      }
    }
    12 -> {
      (receiver as HttpApiDispatcher).invoke(p1 as Any)
      Unit
    }
    13 -> {
      val cause = p1 as Throwable?
      val logger = app.network2.O_2.a
      val callJob = receiver as CompletableJob
      // A non-null cause cancels the call job with a CancellationException that carries the cause.
      // A null cause means the engine job ended normally, so the call job is completed instead.
      if (cause != null) {
        logger.g("Cancelling request because engine Job failed with error: $cause")
        callJob.cancel(CancellationException("Engine failed", cause))
      } else {
        logger.g("Cancelling request because engine Job completed")
        callJob.complete()
      }
      Unit
    }
    14 -> (receiver as DisposableHandle).dispose()
    15 -> {
      val requestError = p1 as Throwable?
      val executionContext = (receiver as HttpRequestBuilder).executionContext as CompletableJob
      // Mirrors the engine case: the request's execution-context job completes normally on a null
      // error and exceptionally with that error otherwise. The cast throws if that context is not
      // a CompletableJob.
      if (requestError == null) {
        executionContext.complete()
      } else {
        executionContext.completeExceptionally(requestError)
      }
      Unit
    }
    16 -> (receiver as Job).cancel(null)
    17 -> (receiver as DefinitionsDao_Impl).getDefinitions()
    18 -> (receiver as HomeDao_Impl).getHome()
    19 -> (receiver as SearchHistoryInstrumentDao_Impl).getSearchHistoryItems()
    20 -> {
      val fragment = receiver as de.oblefen.net.depots.DepotBaseFragment<*>
      // When there is no activity or no focused view, the token passed is null.
      fragment.imm.hideSoftInputFromWindow(fragment.activity?.currentFocus?.windowToken, 0)
      Unit
    }
    21 -> {
      val type = (p1 as String)
      // An empty type matches everything; otherwise membership in the receiver list decides. For
      // example, with receiver ["A","B"], "B" gives true, "C" gives false and "" gives true.
      type.isEmpty() || (receiver as List<String>).contains(type)
    }
    22 -> {
      val isPersonal = p1 as Boolean
      (receiver as DepotHolderFragment).run {
        // The child fragment for the other mode is looked up by tag and, if present, removed with
        // a fade in its own commit before the matching show method runs. True leads to the
        // overview, false to the landing screen.
        if (isPersonal) {
          val fragment = childFragmentManager.findFragmentByTag("DepotLandingFragment")
          if (fragment != null) {
            childFragmentManager.beginTransaction().setReorderingAllowed(true).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).remove(fragment).commit()
          }
          showOverviewFragment()
        } else {
          val fragment2 = childFragmentManager.findFragmentByTag("DepotOverviewFragment")
          if (fragment2 != null) {
            childFragmentManager.beginTransaction().setReorderingAllowed(true).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).remove(fragment2).commit()
          }
          showLandingFragment()
        }
      }
      Unit
    }
    23 -> {
      val bundle = p1 as Bundle
      (receiver as DepotEditDialogFragment).run {
        // The option text is compared with localized resource strings, so a null or unmatched
        // option does nothing.
        val option = bundle.getString("SwipeEditOptionsBottomSheetFragment.ARG_RESULT_OPTION_KEY")
        when (option) {
          getString(R.string.edit_depot_add_option) -> {
            try {
              depotEntry?.let {
                // A toast appears only when add returns true, and a null depotEntry skips the
                // whole step. The two DepotManager exceptions show their own message as a long
                // toast, or nothing if that message is null.
                if (depotManager.add(it)) {
                  toast(requireActivity(), Toast.LENGTH_SHORT, message = "${it.name} wurde der Übersicht hinzugefügt").show()
                }
              }
            } catch (e: DepotManager.TooManyRecordsException) {
              e.message?.let { errorMessage ->
                toast(requireActivity(), Toast.LENGTH_LONG, message = errorMessage).show()
              }
            } catch (e: DepotManager.AlreadyAddedException) {
              e.message?.let { errorMessage ->
                toast(requireActivity(), Toast.LENGTH_LONG, message = errorMessage).show()
              }
            }
          }
          getString(R.string.edit_depot_remove_option) -> {
            depotEntry?.let { foundDepotEntry ->
              showDialog(foundDepotEntry.depotType ?: DepotType.WEB_DEPOT, foundDepotEntry)
            }
          }
          getString(R.string.delete_depot) -> {
            // The title word is "Watchlist" only for WEB_WATCHLIST, and "Depot" for every other
            // type, including null.
            val depotNameForTitle: String = if (viewModel.depotType == DepotType.WEB_WATCHLIST) {
              "Watchlist"
            } else {
              "Depot"
            }
            AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle("Achtung")
                .setMessage("$depotNameForTitle und alle darin enthaltenen Werte unwiderruflich löschen?")
                .setPositiveButton("Löschen") { _, _ -> }
                .setNegativeButton(android.R.string.cancel) { _, _ -> }.create().apply {
                  // Dialog buttons exist only after the dialog is shown, so their colours and the
                  // positive listener are set here. Setting the positive listener directly
                  // replaces the dialog's own handler, so it no longer dismisses automatically.
                  setOnShowListener {
                    getButton(AlertDialog.BUTTON_NEGATIVE).apply {
                      setTextColor(Color.BLACK)
                    }
                    getButton(AlertDialog.BUTTON_POSITIVE).apply {
                      setTextColor(Color.BLACK)
                      // "Löschen" deletes the depot (ClickHandler kind 22) and closes the dialog.
                      setOnClickListener(ClickHandler(22, this@run, it))
                    }
                  }
                }.show()
          }
          getString(R.string.edit_depot_edit_option) -> {
            depotEntry?.let { foundDepotEntry ->
              showDialog(foundDepotEntry.depotType ?: DepotType.WEB_DEPOT, foundDepotEntry, true)
            }
          }
        }
      }
      Unit
    }
    24 -> {
      val isPersonalDepot = p1 as Boolean
      run {
        ((receiver as DepotsMainFragment).activity as? BaseMainActivity)?.let { activity ->
          if (activity.navigator.getCurrentFragment() !is DepotsMainFragment) return@let
          val optionsMenuPlaceholder = activity.binding.toolbar.menu.findItem(R.id.menu_options_menu_placeholder)
          optionsMenuPlaceholder.isVisible = isPersonalDepot
        }
      }
      Unit
    }
    25 -> {
      val result = (p1 as Boolean)
      (receiver as RegisterAnonymousBottomSheetFragment).dismiss()
    }
    26 -> DepotSearchFragment.onOverviewChanged(receiver as DepotSearchFragment, p1 as List<DepotOverviewWrapper>?)
    27 -> FinApiBankSearchFragment.onSearchResultsChanged(receiver as FinApiBankSearchFragment, p1 as List<FinApiBank>?)
    // Id 28 reuses the bank-search handler with an InvestmentPortfolioFragment as receiver.
    28 -> FinApiBankSearchFragment.onSearchResultsChanged(receiver as InvestmentPortfolioFragment, p1 as List<FinApiBank>?)
    else -> MarketAlertsFragment.onTopicsLoaded(receiver as MarketAlertsFragment, p1 as List<PushChannel>?)
  }
}
