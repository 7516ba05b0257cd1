/*
 * A single observer function for the depot edit screen, where the constructor type chooses the
 * stream it handles: keyboard visibility, price currency, exchange listings, order results, loaded
 * instruments, depot lists or a time value. Each branch casts the incoming value to the type its
 * stream carries, so a presenter built with the wrong type fails with a ClassCastException.
 * Several branches read and write the same depotViewModel fields, such as depotInstrument,
 * selectedExchange and orderType, and update views through the fragment's nullable binding.
 */
package de.oblefen.net.depots

import app.ads.list.ImageTextArrayAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Depot
import de.oblefen.net.data.model.DepotExchanges
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotOrder
import extensions.substituteEuroCharacter
import app.navigation.NavTarget
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Observers of the depot edit screen, selected by type
class DepotPresenter(val fragment: DepotEditFragment, val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val isKeyboardVisible = value as Boolean
                // Edit mode follows the keyboard. The first time the keyboard shows, isEditable
                // turns true, and the next hide closes the edit fragment. A hide while not
                // editable only sets isEditable to false.
                if (!isKeyboardVisible && fragment.isEditable == true) {
                    fragment.depotOrderLazy.value.removeFragment(fragment, "DepotEditFragment", NavTarget.DEPOTS)
                } else {
                    fragment.isEditable = isKeyboardVisible
                }
            }

            1 -> {
                val currency = value as String?
                fragment.binding?.priceLayout?.hint =
                    fragment.getString(R.string.montage_order_price, currency!!.substituteEuroCharacter())
            }

            2 -> {
                val exchanges = value as DepotExchanges
                // Loading is switched off here, as the listing has arrived.
                fragment.setLoading(false)

                fragment.binding?.accountDropdown?.setAdapter(
                    ImageTextArrayAdapter(
                        fragment.requireContext(),
                        R.layout.list_item_dropdown,
                        R.id.list_item_dropdown_text,
                        exchanges.listing.map { it.exchange },
                    ),
                )

                // The fragment's current exchangeSymbol decides whether a listing already matches.
                // The labelled run lets each rule below return early and skip the first-listing
                // fallback.
                val depotExchange = exchanges.listing.firstOrNull { it.exchangeSymbol == fragment.exchangeSymbol }

                run selectExchange@{
                    // For a buy with no named matching listing, the preferred exchange is used
                    // only when its name is set, the use-preferred switch is on and that name
                    // appears in this listing. Otherwise control falls through to the fallback.
                    if (fragment.depotViewModel.orderType == DepotOrderType.BUY &&
                        depotExchange?.exchange.isNullOrEmpty()
                    ) {
                        val preferredListing = exchanges.listing.firstOrNull {
                            it.exchange ==
                                fragment.depotInstrumentLazy.value.preferences
                                    .getString("pref_key_preferred_exchange_name", "")
                        }
                        val pref = fragment.depotInstrumentLazy.value.preferences
                        if (pref.getString("pref_key_preferred_exchange_name", "").isNotEmpty() &&
                            fragment.depotInstrumentLazy.value.preferences
                                .getBoolean("pref_key_use_preferred_exchange", false) &&
                            preferredListing != null
                        ) {
                            fragment.depotViewModel.selectedExchange =
                                fragment.depotInstrumentLazy.value.preferences
                                    .getString("pref_key_preferred_exchange_name", "")
                            fragment.depotViewModel.depotInstrument.currency = preferredListing.currency
                            return@selectExchange
                        }
                    } else {
                        val exchange = depotExchange?.exchange
                        if (depotExchange != null && exchange != null) {
                            fragment.depotViewModel.selectedExchange = exchange
                            fragment.depotViewModel.depotInstrument.currency = depotExchange.currency
                            return@selectExchange
                        }
                    }

                    // Fall back to the first listed exchange
                    exchanges.listing.firstOrNull()?.let {
                        // With an empty listing, neither selectedExchange nor currency changes.
                        fragment.depotViewModel.selectedExchange = it.exchange
                        fragment.depotViewModel.depotInstrument.currency = it.currency
                    }
                }

                // A buy always starts with today's date, overwriting any earlier buyingDate.
                if (fragment.depotViewModel.orderType == DepotOrderType.BUY) {
                    fragment.depotViewModel.buyingDate =
                        fragment.koinDepotTypeLazy.value.formatShortDate(
                            Date(),
                        )
                }

                // The false argument sets the text without filtering the dropdown's suggestions.
                fragment.binding?.accountDropdown?.setText(fragment.depotViewModel.selectedExchange, false)

                // The hint prefers the matched listing's currency and falls back to the instrument
                // currency, which the selection above may have just set.
                fragment.binding?.priceLayout?.hint =
                    fragment.getString(
                        R.string.montage_order_price,
                        depotExchange?.currency
                            ?: fragment.depotViewModel.depotInstrument.currency,
                    )
            }

            3 -> {
                val order = value as DepotOrder
                // An order is handed back only when it succeeded and the host is a
                // NavigationBaseActivity; a failed order does nothing here.
                if (order.isSuccess) {
                    val activity = fragment.requireActivity()
                    if (activity is NavigationBaseActivity) {
                        fragment.hideSoftKeyboard()

                        val fragmentManager = fragment.requireActivity().supportFragmentManager
                        val result = Bundle()
                        result.putParcelable(
                            "DepotBaseFragment.ARG_RESULT_DEPOT_ORDER",
                            order,
                        )
                        result.putBoolean(
                            "DepotBaseFragment.ARG_RESULT_ORDER_IS_EXCHANGE_CHANGED",
                            fragment.depotViewModel.isExchangeChanged,
                        )
                        result.putParcelable(
                            "DepotBaseFragment.ARG_RESULT_ORDER_EXCHANGE_LISTING",
                            fragment.depotViewModel.depotExchanges.value,
                        )

                        // The bundle carries the order, whether the exchange changed, and the
                        // current exchange listing under the edit key, for a listener on the
                        // activity's fragment manager.
                        fragmentManager.setFragmentResult("DepotBaseFragment.FRAGMENT_RESULT_EDIT_KEY", result)

                        val navigationBar = activity.binding.navigationBar
                        val showNavigationBar = { activity.binding.navigationBar.isVisible = true }
                        val colors = intArrayOf(
                            navigationBar.context.getColor(R.color.finanzenblue),
                            navigationBar.context.getColor(R.color.toolbar_background_white),
                        )
                        // The bar tint fades over 600 ms from the blue color to the white toolbar
                        // background. ArgbEvaluator is needed because ofInt alone would step the
                        // packed color ints as plain numbers and pass through unrelated colors.
                        val navigationIcons = ValueAnimator.ofInt(*colors)
                        navigationIcons.duration = 600L
                        navigationIcons.setEvaluator(ArgbEvaluator())
                        navigationIcons.interpolator = DecelerateInterpolator(1f)
                        navigationIcons.addUpdateListener { animation ->
                            navigationBar.backgroundTintList =
                                ColorStateList.valueOf(animation.animatedValue as Int)
                        }
                        navigationIcons.addListener(
                            object : AnimatorListenerAdapter() {
                                // The bar is made visible only once the fade has finished.
                                override fun onAnimationEnd(animation: Animator) {
                                    showNavigationBar()
                                }
                            },
                        )

                        navigationIcons.start()
                    }
                }
            }

            4 -> {
                val instrument = value as Instrument
                val baseData = instrument.baseData
                // With an id of 0 the existing depotInstrument is kept. Either way, exchanges are
                // then loaded for whatever instrument the view model holds.
                if (baseData.id != 0) {
                    // A symbol already set on the screen overrides the instrument's own exchange,
                    // and this changes the base data object itself.
                    if (fragment.depotViewModel.depotInstrument.exchangeSymbol.isNotEmpty()) {
                        baseData.exchange = fragment.depotViewModel.depotInstrument.exchangeSymbol
                    }
                    val viewModel = fragment.depotViewModel
                    val mapper = fragment.depotTypeLazy.value
                    // The new instrument starts with an amount of 1, the bid as its buying price
                    // and the quote date as its buying date.
                    viewModel.depotInstrument =
                        DepotInstrument(
                            id = baseData.id,
                            type = baseData.instrumentType,
                            isin = baseData.isin,
                            wkn = baseData.wkn,
                            name = baseData.name,
                            exchangeSymbol = baseData.exchange,
                            buyingDate = mapper.dateFormatter.formatShortDate(Date(baseData.quoteDate)),
                            amount = "1",
                            amountRaw = 1.0,
                            buyingPrice = baseData.bid,
                        )
                }
                fragment.depotViewModel.loadDepotExchanges(fragment.depotViewModel.depotInstrument)
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = value as List<Depot>?
                fragment.binding?.depotDropdown?.setAdapter(
                    ArrayAdapter(
                        fragment.requireContext(),
                        R.layout.listitem_dropdown_small,
                        entries,
                    ),
                )
                // A preset depotId shows that depot's name. The text stays unchanged if the id is
                // not in the list or the name is null. Without a preset, the first depot is shown.
                if (fragment.depotViewModel.depotId != 0) {
                    entries!!.firstOrNull { it.id == fragment.depotViewModel.depotId }
                        ?.let {
                            it.name?.also {
                                fragment.binding?.depotDropdown?.setText(it, false)
                            }
                        }
                } else {
                    entries!!.firstOrNull()
                        ?.let {
                            fragment.binding?.depotDropdown?.setText(it.name, false)
                        }
                }
            }

            else -> {
                // The time is formatted in UTC with the screen's date pattern. For example, 0
                // shows as 1 January 1970 even on a device west of UTC, where local time would
                // give 31 December.
                val time = value as Long?
                fragment.binding?.nameInput?.let { dateView ->
                    val dateFormatter = fragment.koinDepotTypeLazy.value
                    val date = Date(time!!)
                    val format = SimpleDateFormat(dateFormatter.datePattern, Locale.getDefault())
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    dateView.setText(format.format(date))
                }
            }
        }
    }
}
