/*
 * Dispatches a click to one of 29 numbered actions picked by the constructor's kind, with a shared
 * fallback for any other value. Owner and payload are untyped, and each branch casts them to its
 * own types, so whoever builds the handler must pair each kind with the types that branch expects;
 * otherwise onClick throws ClassCastException. The branches open URLs, show bottom sheets, forward
 * instruments to listeners or view holders, or start coroutine work. Kinds 22 and 25 launch on new
 * IO scopes that no lifecycle cancels, while kind 12 uses the view model's scope. The handler
 * keeps no state beyond its three constructor fields.
 */
package app.click

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.elronex.Notification
import com.lorrefen.cmplibrary.core.layout.model.ActionButton
import com.lorrefen.cmplibrary.core.layout.model.ActionButtonKt
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.R
import de.oblefen.net.data.gson.Usernote
import de.oblefen.net.data.local.room.entity.Instrument as InstrumentEntity
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.JsonAnalysis
import de.oblefen.net.data.model.Limit
import de.oblefen.net.data.model.User
import de.oblefen.net.data.model.wrapper.DepotDetailWrapper
import de.oblefen.net.data.model.wrapper.DepotOverviewWrapper
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.depots.DepotAdapter
import de.oblefen.net.depots.DepotEditDialogFragment
import de.oblefen.net.depots.DepotEntryViewHolder
import de.oblefen.net.depots.DepotLandingFragment
import de.oblefen.net.depots.DepotSearchViewHolder
import de.oblefen.net.depots.LocalDepotData
import de.oblefen.net.depots.InstrumentViewHolder as LocalInstrumentViewHolder
import de.oblefen.net.depots.OptionsBottomSheetFragment2
import de.oblefen.net.depots.PasswordCreateBottomSheetFragment
import de.oblefen.net.depots.DeleteDepotCoroutine
import de.oblefen.net.depots.sendRegistrationMail
import de.oblefen.net.finapi.BankSearchResultItemViewHolder
import de.oblefen.net.finapi.DepotManager
import de.oblefen.net.finapi.DepotOverviewItemViewHolder
import de.oblefen.net.finapi.data.FinApiBank
import de.oblefen.net.solremex.limits.LimitAlertsItemViewHolder
import de.oblefen.net.solremex.overview.SolreMexOverviewItemViewHolder
import app.actions.ClickTracker
import app.actions.InstrumentService
import app.actions.RatingDialogController
import app.actions.ReviewRequestCoroutine
import app.banner.landing.BannerLandingFragment
import app.depot.DepotHolder
import app.depot.DepotOverviewSettings
import app.depot.DepotRowViewHolder
import app.instrument.feed.StringResourceHolder
import app.solremex.DescriptorUtils
import app.solremex.NumberFormatUtils
import app.search.BaseSearchFragment
import app.ui.binding.TabEditBinding
import app.util3.BaseEncoder
import app.web.ZeroHolderFragment
import app.web.ZeroLandingFragment
import crypto.fragments.CryptoMainFragment
import depot.settings.DepotSettingsSheet
import depot.settings.DepotSettingsType
import home.FocusNewsViewHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import depot.settings.DepotSettingsBottomSheet
import ui.instrument.list.InstrumentClickListener
import ui.instruments.HeaderViewHolder
import ui.instruments.InstrumentViewHolder

/**
 * Holds no state of its own, so one instance can be attached to a view and reused for every click
 * on that view.
 */
class ClickHandler(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Any kind outside 0 to 28 falls through to the push alert handler, so its owner must be a
        // SolreMexOverviewItemViewHolder.
        when (kind) {
            // Opens the usernote's tracking link, or a fixed store page when the link is empty,
            // and then dismisses the sheet that was passed as owner.
            0 -> {
                val trackingLink = (payload as Usernote).trackingLink
                val fragment = owner as UsernoteZeroBottomSheet
                // The URL is opened before dismiss(), because requireActivity() throws once the
                // fragment is detached.
                BaseEncoder.openUrl(fragment.requireActivity(), if (trackingLink.isEmpty()) "https://play.google.com/store/apps/details?id=com.example.partnerapp" else trackingLink, 0L)
                fragment.dismiss()
            }

            1 -> {
                // Records the "good" response and closes the current dialog before the Play review
                // is requested with the Activity payload.
                val ratingDialogController = owner as RatingDialogController
                ratingDialogController.recordResponse(1, "good")
                ratingDialogController.dialog?.dismiss()
                ReviewRequestCoroutine(payload as Activity, ratingDialogController)
            }

            // Forwards only the focus item's top news entry as a one-element mutable list,
            // starting at index 0.
            2 -> (owner as FocusNewsViewHolder).
            delegate.showNewsItems(
                0,
                mutableListOf(
                    (payload as CommonViewType.FocusNews).jsonHome.topNewsItem
                )
            )
            // Clears the text field only if it has content, then resets the crypto screen's search
            // text to empty so the filter is dropped as well.
            3 -> {
                val inputField = (owner as TabEditBinding).inputField
                val editable = inputField.text
                if (editable != null) {
                    editable.clear()
                }
                (payload as CryptoMainFragment).searchText.setValue("")
            }
            // Resets every listed text field to its default: the field equal to the depot settings
            // description string is hidden and its checkbox unchecked, and every other field is
            // shown and checked. For example, with fields [A, desc, B], A and B become visible and
            // checked and desc becomes hidden and unchecked.
            4 -> {
                val depotSettingsSheet = owner as DepotSettingsSheet
                for (fieldName in depotSettingsSheet.textFields) {
                    // The one-element exclusion array is rebuilt on every pass, so the description
                    // string is looked up once per field.
                    val excludedFields = arrayOfNulls<String>(1)
                    excludedFields[0] = depotSettingsSheet.requireContext().getString(R.string.depot_settings_desc)
                    val isExcluded = excludedFields.contains(fieldName)
                    depotSettingsSheet.updateFieldVisibility(fieldName, !isExcluded)
                    // Fields without a matching CheckBox inside the payload layout only get their
                    // visibility changed.
                    val viewByText = DepotSettingsSheet.findViewByText(payload as LinearLayout, fieldName, CheckBox::class.java) as CheckBox?
                    if (viewByText != null) {
                        viewByText.isChecked = !isExcluded
                    }
                }
            }
            // Opens the depot sort settings sheet for a detail page. When the page has no
            // currency, it falls back to the euro sign.
            5 -> {
                val depotHolder = owner as DepotHolder
                val factory = depotHolder.dataSource
                val headerName = (payload as DepotDetailWrapper).headerName
                var currency = depotHolder.pageSettings.currency
                if (currency == null) {
                    currency = "€"
                }
                val depotAdapter = factory.target as DepotAdapter
                // The preference key is "DepotDetailFragment.DEPOT." or
                // "DepotDetailFragment.WATCHLIST." followed by the header name, chosen by the
                // adapter's isDepot flag. For a header "Main" in a depot adapter, the key is
                // "DepotDetailFragment.DEPOT.Main".
                DepotSettingsBottomSheet.newInstance(
                    if (depotAdapter.isDepot) "DepotDetailFragment.DEPOT." + headerName else "DepotDetailFragment.WATCHLIST." + headerName,
                    DepotAdapter.buildSortLabels(
                        depotAdapter,
                        NumberFormatUtils.replaceCurrencyCodes(
                            currency
                        )
                    ),
                    DepotSettingsType.DEPOT,
                    currency
                ).show(
                    depotAdapter.activity.supportFragmentManager,
                    "DepotSettingsBottomSheet"
                )
            }
            // Does the same as kind 5, but takes the currency from depotStore.expanded, falls back
            // to the euro sign when that is null, and always passes the WATCHLIST settings type.
            6 -> {
                val depotOverviewSettings = owner as DepotOverviewSettings
                val depotStore = depotOverviewSettings.depotSettings
                val headerName = (payload as DepotDetailWrapper).headerName
                var currency = depotOverviewSettings.depotStore.expanded
                if (currency == null) {
                    currency = "€"
                }
                val depotAdapter = depotStore.target as DepotAdapter
                DepotSettingsBottomSheet.newInstance(
                    if (depotAdapter.isDepot) "DepotDetailFragment.DEPOT." + headerName else "DepotDetailFragment.WATCHLIST." + headerName,
                    DepotAdapter.buildSortLabels(
                        depotAdapter,
                        NumberFormatUtils.replaceCurrencyCodes(
                            currency
                        )
                    ),
                    DepotSettingsType.WATCHLIST,
                    currency
                ).show(
                    depotAdapter.activity.supportFragmentManager,
                    "DepotSettingsBottomSheet"
                )
            }
            // Rebuilds a search-style Instrument from the depot row's id, name, ISIN, WKN and
            // exchange symbol, then hands it to the row's instrument listener.
            7 -> {
                val depotRowViewHolder = owner as DepotRowViewHolder
                val instrumentListener = depotRowViewHolder.instrumentListener
                val depotInstrument = payload as DepotInstrument
                val id = depotInstrument.id
                val isin = depotInstrument.isin
                val wkn = depotInstrument.wkn
                // instrumentService is a Lazy, so the first click creates the InstrumentService.
                val interactor = (depotRowViewHolder.instrumentService as Lazy<*>).value as InstrumentService
                // The instrument type code is derived by InstrumentService from the depot
                // instrument rather than read from a field.
                val typeCode = interactor.toTypeCode(depotInstrument)
                val name = depotInstrument.name
                val exchangeSymbol = depotInstrument.exchangeSymbol
                instrumentListener.onInstrumentClick(
                    Instrument(
                        BaseData(
                            id = id,
                            name = name,
                            isin = isin,
                            exchange = exchangeSymbol,
                            instrumentType = typeCode,
                            wkn = wkn
                        )
                    )
                )
            }
            // Tracks the click only when a tracking URL is set. It opens the other-broker page
            // only when its URL template is non-empty.
            8 -> {
                val length = ZeroHolderFragment.zeroTrackingAnotherBrokerUrl.length
                val zeroLandingFragment = owner as ZeroLandingFragment
                if (length > 0) {
                    ((zeroLandingFragment.trackerLazy as Lazy<*>).value as ClickTracker).track(ZeroHolderFragment.zeroTrackingAnotherBrokerUrl)
                }
                if (ZeroHolderFragment.zeroAnotherBrokerUrl.length > 0) {
                    // Maps the payload's instrument type to a URL path segment. Type 7 gives
                    // "zertifikate", 8 gives "anleihen", 6 gives "etf", 10 gives "etc", and any
                    // other type gives "aktien".
                    val baseData = payload as BaseData
                    // URL path segment for the instrument category
                    val category = if (baseData.instrumentType() == 7) {
                        "zertifikate"
                    } else if (baseData.instrumentType() == 8) {
                        "anleihen"
                    } else if (baseData.instrumentType() == 6) {
                        "etf"
                    } else if (baseData.instrumentType() == 10) {
                        "etc"
                    } else {
                        "aktien"
                    }
                    // Fills the template in this order: WKN, ISIN, category, ISIN again. All of
                    // them except the category come from ZeroHolderFragment.baseData, which must
                    // be non-null here or the !! throws NullPointerException.
                    val formatted = java.lang.String.format(
                        ZeroHolderFragment.zeroAnotherBrokerUrl,
                        *arrayOf<Any?>(
                            ZeroHolderFragment.baseData!!.wkn,
                            ZeroHolderFragment.baseData!!.isin,
                            category,
                            ZeroHolderFragment.baseData!!.isin
                        )
                    )
                    // The URL is opened only while the fragment is still attached to an activity.
                    val activity = zeroLandingFragment.activity
                    if (activity != null) {
                        BaseEncoder.openUrl(activity, formatted, 0L)
                    }
                }
            }
            // Uses the banner's fifth title as the URL. getOrNull returns null when there are
            // fewer than five titles, and the click is then ignored.
            9 -> {
                val title = (owner as BannerTag).titles.getOrNull(4) as String?
                if (title != null) {
                    (payload as BannerLandingFragment).openUrl(title)
                }
            }
            // The owner is cast to a function taking a nullable ActionButton, and it is passed on
            // together with the button and the clicked view.
            10 -> {
                val actionButton = payload as ActionButton
                ActionButtonKt.a(owner as Function1<ActionButton?, Unit>, actionButton, view)
            }
            11 -> {
                val instrument = payload as Instrument
                (owner as InstrumentClickListener).onInstrumentClick(instrument)
            }
            // Saves the chosen instrument to search history in the view model's scope. It also
            // inserts the wrapper at index 1 of the history list and scrolls the list to the top.
            12 -> {
                val instrumentGroupWrapper = owner as InstrumentGroupWrapper
                val baseSearchFragment = payload as BaseSearchFragment
                val instrument = instrumentGroupWrapper.instrument
                if (instrument != null) {
                    val searchViewModel = baseSearchFragment.getSearchViewModel()
                    searchViewModel.viewModelScope.launch {
                        searchViewModel.saveSearchResult(instrument)
                    }
                    val searchHistoryAdapter = baseSearchFragment.searchHistoryAdapter
                    // The list is mutated while holding the adapter's lock. add(1, ...) needs at
                    // least one existing item, because an empty list throws
                    // IndexOutOfBoundsException.
                    synchronized(searchHistoryAdapter) {
                        (searchHistoryAdapter.items as ArrayList<Any>).add(1, instrumentGroupWrapper)
                        DescriptorUtils.scrollToPosition(searchHistoryAdapter.recyclerView as RecyclerView, 0, 3)
                    }
                }
            }
            // instrument!! throws NullPointerException if the wrapper carries no instrument.
            13 -> (owner as HeaderViewHolder).clickHandler.onInstrumentClick((payload as InstrumentGroupWrapper).instrument!!)
            // Same as kind 13, but the owner is an instrument row holder instead of a header
            // holder.
            14 -> (owner as InstrumentViewHolder).clickHandler.onInstrumentClick((payload as InstrumentGroupWrapper).instrument!!)
            15 -> {
                val instrument = payload as Instrument
                (owner as InstrumentClickListener).onInstrumentClick(instrument)
            }
            // Opens the analysis detail screen only when the binding's root context is a
            // NavigationBaseActivity. The JsonAnalysis passed in carries only the fact value's id.
            16 -> {
                val stringResourceHolder = owner as StringResourceHolder
                val context = stringResourceHolder.binding.root.context
                if (context is NavigationBaseActivity) {
                    val jsonAnalysis = JsonAnalysis()
                    jsonAnalysis.id = (payload as FactValue).id
                    context.showAnalysisDetail(jsonAnalysis)
                }
            }
            17 -> {
                val instrument = payload as Instrument
                (owner as InstrumentClickListener).onInstrumentClick(instrument)
            }
            // The instrument is read from the ObjectRef when the click happens, so the handler
            // uses whatever was assigned to it last.
            18 -> {
                val instrument = (payload as Ref.ObjectRef<*>).element as Instrument
                (owner as InstrumentClickListener).onInstrumentClick(instrument)
            }
            // The click is ignored when the view holder has no listener attached.
            19 -> {
                val depotEntryViewHolder = owner as DepotEntryViewHolder
                val depotEntryListener = depotEntryViewHolder.listener
                if (depotEntryListener != null) {
                    depotEntryListener.onDepotItemClick(payload as DepotManager.DepotEntry)
                }
            }
            // The lazily created InstrumentService converts the Room instrument entity into the
            // model instrument before it reaches the listener.
            20 -> {
                val localInstrumentViewHolder = owner as LocalInstrumentViewHolder
                val instrumentListener = localInstrumentViewHolder.instrumentListener
                val interactor = (localInstrumentViewHolder.dateFormatterLazy as Lazy<*>).value as InstrumentService
                instrumentListener.onInstrumentClick(
                    interactor.toModel(
                        payload as InstrumentEntity
                    )
                )
            }
            // Starts the rename flow for a local depot. A web depot is renamed with the app depot
            // type, and any other depot type with the app watchlist type.
            21 -> {
                val depotLandingFragment = owner as DepotLandingFragment
                val activity = depotLandingFragment.activity
                if (activity != null) {
                    val localDepotData = payload as LocalDepotData
                    BaseEncoder.renameDepot(
                        activity,
                        localDepotData.depot.id,
                        (if ((depotLandingFragment.depotViewModel.depotType == DepotType.WEB_DEPOT)) DepotType.APP_DEPOT else DepotType.APP_WATCHLIST).type,
                        localDepotData.depot.name
                    )
                }
            }
            // Deletion runs on an IO coroutine and the dialog is dismissed right away, without
            // waiting for the delete to finish.
            22 -> {
                val depotEditDialogFragment = owner as DepotEditDialogFragment
                CoroutineScope(Dispatchers.IO).launch {
                    DeleteDepotCoroutine(depotEditDialogFragment).run(this)
                }
                (payload as AlertDialog).dismiss()
            }
            // Starts a rename from a search result. It does nothing when the wrapper has no depot,
            // when the host activity is not a NavigationBaseActivity, or when the depot's type
            // code gives no DepotType.
            23 -> {
                val depot = (owner as DepotOverviewWrapper).depot
                if (depot != null) {
                    val id = depot.id
                    val depotType = DepotType.getBy(depot.type)
                    val name = depot.name
                    val entry = DepotManager.DepotEntry(id = id, name = name, depotType = depotType)
                    val depotEditDialogFragment = (payload as DepotSearchViewHolder).listener as DepotEditDialogFragment
                    if (depotEditDialogFragment.activity is NavigationBaseActivity) {
                        val entryDepotType = entry.depotType
                        if (entryDepotType != null) {
                            val activity = depotEditDialogFragment.activity
                            BaseEncoder.renameDepot(activity as NavigationBaseActivity, entry.id, entryDepotType.type, entry.name)
                        }
                    }
                }
            }
            // Returns the chosen option as a fragment result. The bundle always holds the option
            // key and the depot id, and holds the instrument only when one is set.
            24 -> {
                val bundle = Bundle()
                bundle.putString("OptionsBottomSheetFragment.ARG_RESULT_OPTION_KEY", owner as String)
                val optionsBottomSheetFragment = payload as OptionsBottomSheetFragment2
                bundle.putInt("OptionsBottomSheetFragment.ARG_RESULT_DEPOT_ID_KEY", optionsBottomSheetFragment.depotId)
                val instrument = optionsBottomSheetFragment.instrument
                if (instrument != null) {
                    bundle.putParcelable("OptionsBottomSheetFragment.ARG_RESULT_INSTRUMENT_KEY", instrument)
                }
                // The result is delivered under the sheet's request key only while an activity is
                // attached, but the sheet is dismissed in every case.
                val activity = optionsBottomSheetFragment.activity
                if (activity != null) {
                    val supportFragmentManager = activity.supportFragmentManager
                    if (supportFragmentManager != null) {
                        supportFragmentManager.setFragmentResult(optionsBottomSheetFragment.requestKey, bundle)
                    }
                }
                optionsBottomSheetFragment.dismiss()
            }
            // Disables cancel and shows the "creating" status before the registration mail is sent
            // on an IO coroutine, so the user cannot cancel mid-request. Each binding lookup is
            // null-checked, because the view may already be gone.
            25 -> {
                val passwordCreateBottomSheetFragment = owner as PasswordCreateBottomSheetFragment
                val binding = passwordCreateBottomSheetFragment.binding
                if (binding != null) {
                    val cancelButton = binding.cancelButton
                    if (cancelButton != null) {
                        cancelButton.setEnabled(false)
                    }
                }
                val binding2 = passwordCreateBottomSheetFragment.binding
                if (binding2 != null) {
                    val textView = binding2.statusView
                    if (textView != null) {
                        textView.setText(passwordCreateBottomSheetFragment.getString(R.string.creating))
                    }
                }
                val scope = CoroutineScope(Dispatchers.IO)
                val user = payload as User
                scope.launch {
                    sendRegistrationMail(this, passwordCreateBottomSheetFragment, user)
                }
            }
            // Delegates to the holder's static click handler with the bank and the clicked view.
            26 -> {
                val bankSearchResultItemViewHolder = owner as BankSearchResultItemViewHolder
                BankSearchResultItemViewHolder.onItemClick(bankSearchResultItemViewHolder, payload as FinApiBank, view)
            }
            // Here the owner is the overview wrapper and the payload is the view holder, which is
            // the reverse of the pairing used by kinds 26 and 28.
            27 -> DepotOverviewItemViewHolder.handleItemClick(owner as DepotOverviewWrapper, payload as DepotOverviewItemViewHolder, view)
            // Delegates the limit click, together with the view, to the limit alerts holder.
            28 -> LimitAlertsItemViewHolder.handleClick(owner as LimitAlertsItemViewHolder, payload as Limit, view)
            else -> SolreMexOverviewItemViewHolder.handleClick(owner as SolreMexOverviewItemViewHolder, payload as Notification, view)
        }
    }
}
