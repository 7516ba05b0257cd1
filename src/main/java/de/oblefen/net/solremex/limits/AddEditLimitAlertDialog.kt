/*
 * Builds and returns an alert dialog that collects a price alert limit: a value entered either as
 * an absolute amount or as a percentage, plus an expiry date and an exchange listing. Before
 * building the view, showEditableDialog fills two sets of forbidden values from the existing
 * limits. A text watcher checks the entry against the set for the selected unit to enable or
 * disable the positive button. The unit spinner, exchange spinner and date picker each write their
 * choice into fields of this object, and the positive button reads those fields and passes them to
 * the caller's LimitDialogActionHandler.onSave.
 */
package de.oblefen.net.solremex.limits

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.actions.BaseDeleteDialogComponent
import app.actions.DateFormatter
import app.actions.LimitFactory
import app.actions.NumberFormatter
import app.datepicker.DatePickerFragment
import app.flow.DecimalInputFilter
import de.oblefen.net.R
import de.oblefen.net.data.model.ExchangeListing
import de.oblefen.net.data.model.Limit
import exchange.ExchangeSelectionCallback
import exchange.ExchangeSelectionListener
import exchange.ExchangeSpinnerAdapter
import org.koin.core.component.inject
import java.util.Calendar
import java.util.Date
import kotlin.math.round

class AddEditLimitAlertDialog : BaseDeleteDialogComponent() {
    private var exchangeSelector: Spinner? = null
    private var selectedArbitrage: ExchangeListing? = null
    private var textValue: EditText? = null
    private var limitExpiryDate: Date? = null
    private val textFormatUtil: NumberFormatter by inject()
    private val dateUtil: DateFormatter by inject()
    /**
     * Absolute amounts the entry may not equal: zero plus the effective price of each existing
     * limit; rebuilt on every showEditableDialog call.
     */
    private val invalidValues = mutableSetOf<Double>()
    /**
     * Percentages the entry may not equal: zero plus each existing limit expressed as a percentage
     * of the current price.
     */
    private val invalidPercents = mutableSetOf<Double>()
    private var limitAmountPrice: Double = 0.0
    private var limitModifierPercent: Double = 0.0
    /**
     * 0 means the entry is an absolute amount in euros and 1 means a percentage; it matches the
     * position in the unit spinner.
     */
    private var limitTypeSelectionIndex: Int = 0

    /**
     * Receives the confirmed entry; isPercent tells whether value is a percentage or an absolute
     * amount, and expiryDate is in epoch milliseconds.
     */
    interface LimitDialogActionHandler {
        fun onSave(
            value: Double,
            isPercent: Boolean,
            expiryDate: Long,
            exchange: ExchangeListing
        )
    }

    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Re-validates on every keystroke; the dialog field is assigned only at the end of
            // showEditableDialog, so text changes made before then have no button to update.
            dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = isInputValid(s)
        }

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }

    /**
     * Valid only if the text is non-blank, parses to a number, and that number (parsed to two
     * decimals) is not in the forbidden set of the selected unit; with an existing 210 limit,
     * typing 210 in euro mode blocks saving, while 210 in percent mode does not.
     */
    private fun isInputValid(s: CharSequence?) =
        s != null && !s.isBlank() && !textFormatUtil.parseTwoDecimals(s.toString()).isNaN() &&
                if (limitTypeSelectionIndex == 0) !invalidValues.contains(textFormatUtil.parseTwoDecimals(s.toString()))
                else !invalidPercents.contains(textFormatUtil.parseTwoDecimals(s.toString()))

    /**
     * Resets the filters and limits which characters can be typed: percent mode also accepts a
     * minus sign so negative percentages can be entered, while amount mode accepts only digits and
     * separators.
     */
    private fun switchInputType() {
        textValue?.run {
            filters = arrayOf(DecimalInputFilter())
            if (limitTypeSelectionIndex == 1) {
                inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                keyListener = DigitsKeyListener.getInstance("0123456789,.-")
            } else {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                keyListener = DigitsKeyListener.getInstance("0123456789,.")
            }
        }
    }

    /**
     * Prepares the dialog and stores it in dialog, but does not show it; returns null without
     * building anything when activity is null. current is the reference price used to turn
     * existing absolute limits into percentages.
     */
    @SuppressLint("InflateParams", "ClickableViewAccessibility")
    fun showEditableDialog(
        activity: Activity?,
        supportFragmentManager: FragmentManager,
        listener: LimitDialogActionHandler,
        titleRes: Int,
        actionRes: Int,
        amount: Double,
        current: Double = 0.0,
        isPercent: Boolean,
        expiryDate: Long = System.currentTimeMillis(),
        exchange: ExchangeListing,
        existingLimits: List<Limit> = emptyList(),
    ): AlertDialog? {

        val dialog = activity?.let {
            // Clearing first keeps limits from an earlier call out of this dialog's checks; zero
            // is forbidden in both units.
            invalidValues.clear()
            invalidPercents.clear()
            invalidValues.add(0.0)
            // A limit with a modifier percent counts at its effective price: amount 200 with 5
            // percent gives 200 + 5*200/100 = 210.
            invalidValues.addAll(existingLimits.map {
                it.modifierPercent?.let { mod ->
                    val raw = it.amount + (mod * it.amount / 100)
                    raw
                } ?: it.amount
            })

            // Add the 0 percent edge case
            invalidPercents.add(0.0)
            // Limits already given in percent are used as they are; absolute ones are converted
            // relative to current and rounded to two decimals: amount 101.234 with current 100
            // gives 1.234*10000/100 = 123.4, which rounds to 123 and becomes 1.23.
            invalidPercents.addAll(existingLimits.map {
                it.modifierPercent ?: run {
                    val raw = it.amount.minus(current).times(100).times(100).div(current)
                    // Round to nearest 2 decimal point digit
                    round(raw) / 100
                }
            }.toList())

            val builder = AlertDialog.Builder(activity, 2132017171)
            val inflater = activity.layoutInflater
            val dialogLayout = inflater.inflate(R.layout.limit_selection_dialog, null)
            textValue = dialogLayout?.findViewById(R.id.limit_value)
            // The watcher is attached before the text is cleared; the empty starting text is
            // validated again at the end, once dialog has been assigned.
            textValue?.addTextChangedListener(textWatcher)
            textValue?.requestFocus()
            textValue?.setText("")
            selectedArbitrage = exchange
            exchangeSelector = dialogLayout?.findViewById(R.id.exchange_spinner)
            exchangeSelector?.adapter =
                ExchangeSpinnerAdapter(activity, LimitFactory.defaultListings)
            // One listener object serves as both the touch and the selection listener of the
            // exchange spinner; its callback only records the chosen listing, which the positive
            // button reads.
            val exchangeListener = ExchangeSelectionListener(
                choices = LimitFactory.defaultListings,
                onExchangeSelected = object : ExchangeSelectionCallback {
                    override fun onSelectExchange(arbitrage: ExchangeListing) {
                        selectedArbitrage = arbitrage
                    }
                }
            )
            exchangeSelector?.setOnTouchListener(exchangeListener)
            exchangeSelector?.onItemSelectedListener = exchangeListener

            limitExpiryDate = Date(expiryDate)
            if (isPercent) {
                limitAmountPrice = (current * (amount / 100)) + current
                limitModifierPercent = amount
            } else {
                limitAmountPrice = amount
                limitModifierPercent = (amount - current) * 100 / current
            }
            // The date field starts out showing the expiry passed in, formatted as a full date.
            val dateField: EditText? = dialogLayout?.findViewById(R.id.lastPurchaseDate)
            limitExpiryDate?.apply {
                dateField?.setText(dateUtil.formatFullDate(this))
            }
            // Let the user pick an expiry date between today and one year from now
            dateField?.setOnClickListener {
                showExpiryPicker(supportFragmentManager, dateField)
            }
            // Position 0 is an absolute amount in euros and position 1 a percentage, matching
            // limitTypeSelectionIndex.
            val types = listOf("€", "%")
            val typeAdapter = ArrayAdapter<String>(
                activity,
                android.R.layout.simple_spinner_item,
                types
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            val typeSpinner: Spinner? = dialogLayout?.findViewById(R.id.limit_amount_type)
            typeSpinner?.adapter = typeAdapter
            // Set before the listener is attached, so validation already uses the unit that was
            // passed in.
            limitTypeSelectionIndex = if (isPercent) 1 else 0
            typeSpinner?.setSelection(if (isPercent) 1 else 0)
            typeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Changing the unit clears the entry, because a number typed for one unit
                    // means something else in the other, and then swaps the allowed input
                    // characters.
                    limitTypeSelectionIndex = position
                    textValue?.setText("")
                    switchInputType()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            builder
                .setTitle(titleRes)
                .setView(dialogLayout)
                .setPositiveButton(
                    actionRes
                ) { di, _ ->
                    limitExpiryDate?.let {
                        val limitValue = textFormatUtil.parseNumber(
                            textValue?.text?.length ?: 2,
                            textValue?.text.toString()
                        )
                        // Read from the spinner at click time, so it can differ from the isPercent
                        // argument if the user switched units.
                        val isPercent = limitTypeSelectionIndex == 1

                        // If no exchange selection was recorded, the first default listing is
                        // used.
                        listener.onSave(
                            value = limitValue,
                            isPercent = isPercent,
                            expiryDate = it.time,
                            exchange = selectedArbitrage ?: LimitFactory.defaultListings.first()
                        )
                    }
                }
                .setNegativeButton(R.string.cancel) { di, _ ->
                    di.cancel()
                }
                .create()
        }
        // Stored in the dialog field so the text watcher can reach the positive button.
        this.dialog = dialog
        // The text was cleared above and blank text is invalid, so the button starts out disabled.
        this.dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = isInputValid(textValue?.text ?: "")
        return this.dialog
    }

    /** Lets the user pick the limit's expiry date and writes it into [dateField]. */
    fun showExpiryPicker(supportFragmentManager: FragmentManager, dateField: EditText?) {
        // The allowed range runs from now to the same moment one year ahead; the picker opens on
        // the current expiry if one is set, otherwise on now.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, 1)
        val maxDate = calendar.time
        val initialDate = limitExpiryDate?.time
        val minDate = System.currentTimeMillis()
        val datePicker = DatePickerFragment(DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val selected = Calendar.getInstance()
            selected.set(Calendar.YEAR, year)
            selected.set(Calendar.MONTH, month)
            selected.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val selectedDate = selected.time
            limitExpiryDate = selectedDate
            if (selectedDate != null) {
                dateField?.setText(dateUtil.formatFullDate(selectedDate))
            }
        })
        // The start date and both bounds go to the fragment as epoch milliseconds under these
        // argument keys.
        datePicker.arguments = Bundle().apply {
            putLong("BuyingDatePickerFragment.ARG_INITIAL_DATE", initialDate ?: System.currentTimeMillis())
            putLong("BuyingDatePickerFragment.ARG_MAX_DATE", maxDate.time)
            putLong("BuyingDatePickerFragment.ARG_MIN_DATE", minDate)
        }
        datePicker.show(supportFragmentManager, "LimitExpiryDatePickerFragment")
    }

    companion object {
        /** The expiry field's click in the static form a shared click listener calls. */
        @JvmStatic
        fun onExpiryFieldClicked(dialog: AddEditLimitAlertDialog, fragmentManager: FragmentManager, dateField: EditText, view: View) {
            // Delegates to the instance method of the given dialog, so the picker updates that
            // dialog's expiry and date field.
            dialog.showExpiryPicker(fragmentManager, dateField)
        }
    }
}
