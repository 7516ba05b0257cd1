/*
 * A single View.OnClickListener shared by many screens: each instance holds an untyped target and
 * an integer kind, and onClick casts the target to the type that kind expects and runs one action
 * on it. Kinds 0 through 28 each have their own branch, and every other value, negatives included,
 * falls through to the banner-tracking branch at the end. The kind must match the target's real
 * type, because a mismatched or null target only throws when the click arrives, not when the
 * listener is built. Several branches write preferences, finish an activity with a result, or
 * start background or main-thread work, so they rely on the target still being usable at click
 * time.
 */
package app.click

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Switch
import app.actions.ClickActionListener
import app.actions.RemoteConfigSetup
import app.actions.UrlOpener
import app.base.ChartFragment
import app.charts.ArbitrageFactViewHolder
import app.charts.ArbitrageSectionHolder
import app.charts.ChartViewHolder
import crypto.fragments.CryptoMainFragment
import depot.settings.DepotSettingsBottomSheet
import depot.settings.DepotSettingsSheet
import depot.tabs.TabConfigFragment
import account.deletion.DialogClickListener
import app.errors.Failures
import app.mraid.MraidCloseRunnable
import news.detail.NewsDetailsBannerFragment
import app.search.BaseSearchFragment
import app.search.SearchCancelListener
import app.support.BisonLoginFragment
import app.textinput.ClearInputHolder
import app.textinput.PasswordToggleHolder
import app.textinput.ProgressDrawableHolder
import app.toast.Toast3
import app.ui.binding.DetailCardBinding
import app.ui.binding.ListItemBinding
import ui.instruments.HeaderViewHolder
import ui.instrumentlist.InstrumentListAdapter
import banner2.InstrumentBannerViewHolder
import chartsettings.ChartSettingsFragment
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.R
import de.oblefen.net.depots.DepotEditFragment
import de.oblefen.net.depots.DepotOverviewFragment
import de.oblefen.net.solremex.ActivateSolreMexBottomSheetFragment
import de.oblefen.net.solremex.ActivateSolreMexInSettingsBottomSheetFragment
import de.oblefen.net.solremex.overview.SolreMexOverviewFragment
import de.oblefen.net.ui.activity.MainActivity
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.widget.marketOverview.MarketOverviewWidgetConfigureActivity
import de.oblefen.net.widget.news.NewsWidgetConfigureActivity
import news.widget.config.WidgetSetupContinuation
import widget.WidgetHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.prebid.mobile.LogUtil
import org.prebid.mobile.rendering.mraid.methods.MraidClose
import org.prebid.mobile.rendering.mraid.methods.MraidResize
import org.prebid.mobile.rendering.views.VolumeControlView
import com.google.android.material.datepicker.SingleDateSelector
import com.google.android.material.datepicker.p_2

/**
 * Shared click listener; [kind] selects which action is run on [target].
 */
class ClickDispatcher(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * The view is only dereferenced with !! in kinds 9, 16, 22 and 27, so a null view fails only
     * there; kinds 14 and 15 pass it on unchanged and every other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as UsernoteZeroBottomSheet).dismiss()
            // The permission request goes through the fragment's registered launcher, so the
            // outcome is handled by whatever callback that launcher was registered with, not here.
            1 -> (target as CryptoMainFragment).speechLauncher.launch(
                arrayOf(Manifest.permission.RECORD_AUDIO)
            )
            2 -> {
                // Both calls cast the fragment's activity, so the fragment must be attached to a
                // NavigationBaseActivity; a detached fragment has no activity and the cast throws.
                val fragment = target as NewsDetailsBannerFragment
                (fragment.activity as NavigationBaseActivity).trackNewsDetailBanner()
                (fragment.activity as NavigationBaseActivity).navigation.trackScreen(
                    "Banner_NewsDetailsBannerFragment"
                )
            }
            3 -> {
                val fragment = target as TabConfigFragment
                // The saved entry is removed and the adapter reloads its titles before the
                // refresh, and the list is redrawn last.
                fragment.preferencesUtil.remove2(fragment.getPrefKey())
                val adapter = fragment.adapter
                adapter.loadItems(true)
                fragment.refreshTabFragment()
                fragment.adapter.notifyDataSetChanged()
            }
            4 -> {
                val activity = target as MarketOverviewWidgetConfigureActivity
                // Each checked switch appends its group name and a comma, always in this fixed
                // order. For example, with Indizes and Devisen checked, joined becomes
                // "Indizes,Devisen," and the trim below drops the final comma to give
                // "Indizes,Devisen".
                var joined = ""
                if ((activity.binding.indizesSwitch as Switch).isChecked) {
                    joined += "Indizes,"
                }
                if ((activity.binding.topSwitch as Switch).isChecked) {
                    joined += "Hot Stocks,"
                }
                if ((activity.binding.commoditiesSwitch as Switch).isChecked) {
                    joined += "Rohstoffe,"
                }
                if ((activity.binding.forexSwitch as Switch).isChecked) {
                    joined += "Devisen,"
                }
                if ((activity.binding.cryptoSwitch as Switch).isChecked) {
                    joined += "Kryptowährungen,"
                }
                val trimmed = if (joined.isEmpty()) joined else joined.substring(0, joined.length - 1)
                // With no switch checked nothing is saved and the activity stays open, so the user
                // must choose at least one group to leave with a result.
                if (trimmed.isNotEmpty()) {
                    // The key starts with the widget id, so each placed widget keeps its own group
                    // list under a separate preference.
                    activity.store
                        .putString2("${activity.appWidgetId}marketOverviewWidget_showInstrumentGroups", trimmed)
                    // The refresh runs in a new IO coroutine that is not awaited, so finish()
                    // below can run before the widgets have redrawn.
                    CoroutineScope(Dispatchers.IO).launch {
                        WidgetHelper.refreshWidgets(activity)
                    }
                    val result = Intent()
                    result.putExtra("appWidgetId", activity.appWidgetId)
                    // The extra carries the widget id back to the
                    // launcher.
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }
            }
            5 -> {
                val activity = target as NewsWidgetConfigureActivity
                // With an empty default group nothing is saved, the widget set-up is skipped and
                // the activity stays open.
                if (activity.defaultGroup.isNotEmpty()) {
                    // Here the widget id is appended to the key, which keeps one group per placed
                    // news widget.
                    activity.storage.value.putString2(
                        "newsWidgetNewsGroup${activity.appWidgetId}",
                        activity.defaultGroup
                    )
                    CoroutineScope(Dispatchers.IO).launch {
                        // The widget's set-up (the updateWidget the first commit calls): its views, the auto
                        // refresh and the worker that loads the chosen group's news.
                        WidgetSetupContinuation(activity, activity, null).invokeSuspend(Unit)
                    }
                    val result = Intent()
                    result.putExtra("appWidgetId", activity.appWidgetId)
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }
            }
            6 -> {
                val sheet = target as DepotSettingsSheet
                // The hidden fields are saved before the dismiss. Without a settings bottom sheet
                // as listener, nothing is dismissed.
                sheet.prefsLazy.value.putStringArray(
                    sheet.prefName,
                    sheet.hiddenTextFields.toTypedArray()
                )
                (sheet.fragmentAddListener as DepotSettingsBottomSheet?)?.dismiss()
            }
            7 -> {
                // The search fragment is reached through the target of the holder's delete-all
                // handler, and that target must be a BaseSearchFragment.
                val fragment = (target as HeaderViewHolder).deleteAllClickHandler.target
                    as BaseSearchFragment
                fragment.hideKeyboard()
                // Only the positive button hands the fragment to a listener, ClickActionListener
                // kind 2. The negative button and the cancel path get listeners that hold no
                // reference to the fragment, so they cannot act on it.
                AlertDialog.Builder(fragment.context, R.style.Theme_Oblefen_AlertDialogTheme)
                    .setTitle(R.string.search_delete_history_title)
                    .setMessage(R.string.search_delete_history_body)
                    .setPositiveButton(
                        R.string.alertdialog_ok,
                        ClickActionListener(fragment, 2)
                    )
                    .setNegativeButton(R.string.cancel, DialogClickListener(5))
                    .setOnCancelListener(SearchCancelListener())
                    .show()
            }
            8 -> {
                val adapter = target as InstrumentListAdapter
                // The terms URL comes from string resources and opens in a custom tab hosted by
                // the adapter's activity.
                UrlOpener(adapter.activity).openInCustomTab(
                    adapter.activity,
                    adapter.activity.getString(R.string.url_zerokontakte_teilnahmebedingungen)
                )
            }
            9 -> {
                // Kinds 9, 22 and 27 all show the same month label as a toast anchored on the
                // clicked view. Each reaches Resources in a different way: directly here, then
                // through a view holder's binding, then through a list item binding.
                val monthLabel = (target as Resources).getString(R.string.monat)
                Toast3.showToast(view!!, monthLabel)
            }
            10 -> {
                val picker = target as p_2<*>
                // The enabled state is recomputed from the selector on each click: enabled only
                // while its selection is non-null.
                picker.z.setEnabled(
                    (picker.y() as SingleDateSelector).selection != null
                )
                picker.x.toggle()
                // m flips between the two values on each click, so 1 becomes 0, and 0 or any other
                // value becomes 1.
                picker.m = if (picker.m == 1) 0 else 1
                picker.E(picker.x)
                picker.C()
            }
            // Kinds 11 through 16, 18 and 20 only forward to a single method on the target, so
            // their behaviour lives entirely in that method.
            11 -> {
                (target as MainActivity).openStartPage()
            }
            12 -> {
                (target as DepotEditFragment).showDatePicker()
            }
            13 -> {
                (target as DepotOverviewFragment).loadData(true)
            }
            14 -> {
                (target as ActivateSolreMexBottomSheetFragment).onPositiveButtonClick(view)
            }
            15 -> {
                (target as ActivateSolreMexInSettingsBottomSheetFragment).onPositiveButtonClick(view)
            }
            16 -> {
                (target as SolreMexOverviewFragment).onChipClicked(view!!)
            }
            17 -> {
                val resize = target as MraidResize
                val webView = resize.c
                val context = webView.context
                val close = MraidClose(context, resize.d, webView)
                // The close is posted to the main looper only when the web view has a context;
                // without one it is just logged. The call after this if/else runs in both cases.
                if (context == null) {
                    LogUtil.c("MraidClose", "Context is null")
                } else {
                    Handler(Looper.getMainLooper()).post(MraidCloseRunnable(close, 0))
                }
                resize.e.c(webView)
            }
            18 -> {
                (target as ChartFragment).footerAction().invoke()
            }
            19 -> {
                val controller = target as VolumeControlView
                // Two-state toggle: MUTED becomes UN_MUTED, and any other state becomes MUTED.
                if (controller.a === VolumeControlView.VolumeState.MUTED) {
                    controller.a(VolumeControlView.VolumeState.UN_MUTED)
                } else {
                    controller.a(VolumeControlView.VolumeState.MUTED)
                }
            }
            20 -> {
                (target as BisonLoginFragment).openStoreApp()
            }
            21 -> {
                (target as ChartViewHolder).fragment!!
                    .requireActivity()
                    .apply {
                        ChartSettingsFragment(false)
                            .show(
                                supportFragmentManager,
                                "ChartSettingsBottomSheetFragment"
                            )
                    }
            }
            22 -> {
                val binding = (target as ArbitrageFactViewHolder).binding
                val msg = binding.root.resources.getString(R.string.monat)
                Toast3.showToast(view!!, msg)
            }
            23 -> {
                val holder = target as ArbitrageSectionHolder
                val adapter = holder.adapter
                val calrolin = try {
                    // The match is on the exact class, so subclasses of Calrolin are not found.
                    // first throws when nothing matches; that case becomes null and the click does
                    // nothing.
                    holder.adapter.getItems().first {
                        it.javaClass == CommonViewType.Calrolin::class.java
                    } as CommonViewType.Calrolin
                } catch (e: NoSuchElementException) {
                    null
                }
                // No Calrolin item means nothing happens. Otherwise the exchanges screen receives
                // the listener's asset name as category and the facts of the first matching item.
                if (calrolin != null) {
                    val activity = adapter.activity
                    val facts = calrolin.facts
                    val category = adapter.listener.assetName
                    // The adapter's activity must be a NavigationBaseActivity: Failures.fail() is
                    // called when it is not, and the cast below requires that type either way.
                    if (activity !is NavigationBaseActivity) {
                        Failures.fail()
                    }
                    (activity as NavigationBaseActivity).showExchanges(category, facts)
                }
            }
            24 -> {
                val holder = target as ClearInputHolder
                // A holder without an input field ignores the click. Otherwise the text is cleared
                // in place, keeping the same editable, and update() runs after the clear so it
                // sees the empty field.
                if (holder.inputField != null) {
                    holder.inputField.text?.clear()
                    holder.update()
                }
            }
            25 -> {
                (target as ProgressDrawableHolder).startAnimation()
            }
            26 -> {
                val holder = target as PasswordToggleHolder
                if (holder.passwordField != null) {
                    // The cursor position is read before the transformation changes and is set
                    // back after it. The restore is skipped when selectionEnd is negative, as it
                    // is for a field that has no selection.
                    val selection = holder.passwordField.selectionEnd
                    val isPasswordCovered = holder.passwordField != null &&
                        holder.passwordField.transformationMethod is PasswordTransformationMethod
                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // reveals plain text. Any other method, including none, is replaced by the
                    // password mask.
                    if (isPasswordCovered) {
                        holder.passwordField.transformationMethod = null
                    } else {
                        holder.passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        holder.passwordField.setSelection(selection)
                    }
                    holder.update()
                }
            }
            27 -> {
                val binding = (target as ListItemBinding).root
                val msg = binding.resources.getString(R.string.monat)
                Toast3.showToast(view!!, msg)
            }
            28 -> {
                (target as DetailCardBinding)
                    .includedBookmark
                    .button
                    .performClick()
            }
            else -> {
                val holder = target as InstrumentBannerViewHolder
                // The Koin lazy's value must be a RemoteConfigSetup. The opened URL is whatever
                // remote config holds under this key.
                val trackingUrl = (holder.koinLazy.value as RemoteConfigSetup).remoteConfig
                    .getString("zero_integration_share_free_tracking_url")
                UrlOpener(holder.binding.root.context).openUrl(trackingUrl)
            }
        }
    }
}
