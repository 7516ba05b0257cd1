/*
 * Presents one instrument in a bottom sheet where the user manages its price limits and a switch
 * tied to PushAlertManager's set of ISINs. onCreateView reads the instrument from the arguments
 * and builds the list adapter, so it must run before setupView. onViewCreated then wires the
 * views, starts observing SolreMexViewModel and requests the limits for the instrument's ISIN.
 * Limits are created either from the inline form or from AddEditLimitAlertDialog, and both paths
 * read and update selectedArbitrage as the current exchange. Switch and button listeners reach the
 * private handlers through the @JvmStatic companion functions.
 */
package de.oblefen.net.solremex

import actions.DateFormatter
import app.actions.LimitFactory
import app.actions.NumberFormatter
import app.actions.PushAlertManager
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FormBinding3
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.datepicker.DatePickerFragment
import de.oblefen.net.R
import de.oblefen.net.data.model.ExchangeListing
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Limit
import de.oblefen.net.data.model.LimitListing
import de.oblefen.net.depots.BaseDepotBottomSheetFragment
import de.oblefen.net.solremex.limits.AddEditLimitAlertDialog
import de.oblefen.net.solremex.limits.LimitAlertsAdapter
import de.oblefen.net.solremex.limits.LimitAlertsClickHandler
import de.oblefen.net.solremex.limits.LimitBannerFragment
import de.oblefen.net.ui.activity.MainActivity
import exchange.ExchangeSelectionCallback
import exchange.ExchangeSelectionListener
import exchange.ExchangeSpinnerAdapter
import app.flow.DecimalInputFilter
import app.solremex.NumberFormatUtils
import java.util.Calendar
import java.util.Date
import app.navigation.NavTarget
import org.koin.core.component.inject
import app.util3.BaseEncoder
import base.viewmodel.SnackBarViewModel

/**
 * Passes itself to LimitAlertsAdapter as the click handler, so taps and long presses on list rows
 * come back to onLimitClick and onLimitLongClick.
 */
class SolreMexBottomSheetFragment : BaseDepotBottomSheetFragment<FormBinding3>(),
    LimitAlertsClickHandler {
    /**
     * Read once in setupView to set flagTwo, and updated by onElronexSwitchChanged with the
     * instrument's ISIN and name.
     */
    private val elronexUtil: PushAlertManager by inject()
    private val dateUtil: DateFormatter by inject()
    private val textFormatUtil: NumberFormatter by inject()
    /**
     * Builds the Limit objects for both creation paths, the inline form and the add dialog.
     */
    private val limitUtil: LimitFactory by inject()
    private val solreMexViewModel: SolreMexViewModel by inject()

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var instrument: Instrument
    private lateinit var limitAlertsAdapter: LimitAlertsAdapter
    /**
     * Set only by newInstance and kept on this instance, not in the arguments bundle.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Reset to the instrument's bid in setupView and used as the starting value of the add dialog.
     */
    private var limitAmountPrice: Double = 0.0
    private var limitModifierPercent: Double = 0.0
    /**
     * Position in the unit spinner: 0 is "€" (absolute amount) and 1 is "%" (percent).
     * createLimitAlert passes index == 1 as the percent flag, and switchInputType uses it to pick
     * the allowed characters.
     */
    private var limitTypeSelectionIndex: Int = 0
    /**
     * Defaults to six months ahead in setupView and is replaced by the date picker; while null,
     * createLimitAlert returns without creating anything.
     */
    private var limitExpiryDate: Date? = null

    // Tracking State
    override var assetName: String = TAG
    override var shouldTrack: Boolean = true

    // Binder
    override var binding: FormBinding3? = null

    /**
     * Starts at the first default listing. The spinner callback and both dialog save handlers
     * overwrite it, and the next dialog opens with it preselected.
     */
    private var selectedArbitrage: ExchangeListing? = LimitFactory.DEFAULT_LISTINGS.first()

    /**
     * No snack bar view model is supplied to the base class.
     */
    override val viewModel: SnackBarViewModel?
        get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FormBinding3.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        this.binding = binding
        // The !! throws if the key is missing; newInstance always puts it through getBundle.
        instrument = arguments?.getParcelable(ARG_INSTRUMENT_KEY)!!
        // Created here so it exists before setupView attaches it to listView and before observers
        // call setData on it.
        limitAlertsAdapter = LimitAlertsAdapter(requireContext(), this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeData()
        // Observers are registered before the load request, so the list emitted for this ISIN
        // reaches onLimitsListChanged.
        loadActiveLimitAlerts()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal; with no listener passed to newInstance nothing extra
        // happens.
        onDismissListener?.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Posts an empty bundle under this key on the activity's fragment manager, so any listener
        // registered for it is notified when this sheet's view goes away.
        requireActivity().supportFragmentManager.setFragmentResult("LimitAndNewsAlertsFragment", Bundle())
        super.onDestroyView()
    }

    override fun setupView() {
        super.setupView()
        // Row One
        binding?.valueTwo = instrument.baseData.name
        binding?.apply {
            val currencyCode = instrument.baseData.currency ?: ""
            valueThree = textFormatUtil.formatDecimals(
                instrument.baseData.bid
            ) + " " + NumberFormatUtils.replaceCurrencyCodes(currencyCode)
        }
        // quoteDate is passed to Date(Long), so it is treated as epoch milliseconds.
        binding?.valueOne = dateUtil.formatRelative(Date(instrument.baseData.quoteDate))
        // flagTwo starts true when the ISIN is already in the manager's set; flagOne stays false
        // until onLimitsListChanged reports a non-empty list.
        binding?.flagTwo = elronexUtil.isLimited(instrument.baseData.isin)
        binding?.flagOne = false
        // The binding drives switchTwo from flagTwo (the news alert) and switchOne from flagOne
        // (the limits), so each switch reports what it shows.
        binding?.switchTwo?.setOnCheckedChangeListener(SolreMexBottomSheetCheckedChangeListener(this, 0))

        binding?.switchOne?.setOnCheckedChangeListener(SolreMexBottomSheetCheckedChangeListener(this, 1))
        // Row Two
        binding?.listView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.listView?.adapter = limitAlertsAdapter
        // Row Three
        limitAmountPrice = instrument.baseData.bid
        limitModifierPercent = 0.0
        binding?.valueFour = ""
        binding?.inputTwo?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            // Re-checks on every keystroke, so the button is enabled only while the text parses to
            // a non-zero number.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.cancelButton?.isEnabled = isInputValid(text)
            }

            override fun afterTextChanged(text: Editable?) {
                // Not used
            }
        })
        // The form row starts hidden behind the title label; clicking the label calls
        // onShowInputPanelClick, which swaps their visibility.
        binding?.rowThree?.visibility = View.GONE
        binding?.titleLabel?.visibility = View.VISIBLE
        binding?.titleLabel?.setOnClickListener(SolreMexBottomSheetClickListener(this, 0))
        binding?.spinnerOne?.adapter = ExchangeSpinnerAdapter(
            requireContext(),
            LimitFactory.DEFAULT_LISTINGS
        )

        val defaultListings = LimitFactory.DEFAULT_LISTINGS

        val exchangeSelectionListener =
            ExchangeSelectionListener(defaultListings, object : ExchangeSelectionCallback {
                override fun onSelectExchange(arbitrage: ExchangeListing) {
                    selectedArbitrage = arbitrage
                }
            })
        // One listener serves both touch and item selection; its callback is the only way the
        // spinner changes selectedArbitrage.
        binding?.spinnerOne?.setOnTouchListener(exchangeSelectionListener)
        binding?.spinnerOne?.onItemSelectedListener = exchangeSelectionListener

        // Calendar.add clamps to the target month's length: from 31 August, six months later is
        // the last day of February.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 6)
        limitExpiryDate = calendar.time
        binding?.valueFive = limitExpiryDate?.let { dateUtil.formatFullDate(it) }
        binding?.inputOne?.setOnClickListener(SolreMexBottomSheetClickListener(this, 1))
        val unitAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            listOf("€", "%")
        )
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.spinnerTwo?.adapter = unitAdapter
        // The saved index is applied before the listener is attached.
        binding?.spinnerTwo?.setSelection(limitTypeSelectionIndex)
        binding?.spinnerTwo?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Clearing valueFour drops a number typed for the other unit before the input
                // rules change.
                limitTypeSelectionIndex = position
                binding?.valueFour = ""
                switchInputType()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Not used
            }
        }
        // The label shows the selected exchange and the expiry date, falling back to the current
        // date when no expiry is set.
        binding?.titleLabel?.text = getString(
            R.string.limit_description,
            selectedArbitrage?.exchange,
            dateUtil.formatFullDate(limitExpiryDate ?: Date())
        )
        binding?.saveButton?.setOnClickListener(SolreMexBottomSheetClickListener(this, 2))
        binding?.cancelButton?.setOnClickListener(SolreMexBottomSheetClickListener(this, 3))
        // Sets the initial enabled state, since the text watcher only reacts to later edits.
        binding?.cancelButton?.isEnabled = isInputValid(binding?.inputTwo?.text ?: "")
    }

    override fun onLimitClick(limit: Limit) {
        // Only limits with status "active" open the editor; any other status leaves the sheet and
        // shows the limit on the instrument's page.
        if (limit.status == "active") {
            AddEditLimitAlertDialog().showEditableDialog(
                requireActivity(),
                childFragmentManager,
                object : AddEditLimitAlertDialog.LimitDialogActionHandler {
                    override fun onSave(
                        value: Double,
                        isPercent: Boolean,
                        expiryDate: Long,
                        exchange: ExchangeListing
                    ) {
                        selectedArbitrage = exchange
                        // Keeps the id, description and listing instrumentId, and replaces the
                        // exchange id with the chosen exchange's id as a string. With bid 100:
                        // percent 5 gives target 105, 100 >= 105 fails, so the condition is "gte"
                        // with amount 100; absolute 90 gives "lte" with amount 90; absolute 100
                        // equals the bid and also gives "lte".
                        solreMexViewModel.editLimit(
                            Limit(
                                id = limit.id,
                                description = limit.description,
                                amount = if (isPercent) instrument.baseData.bid else value,
                                // "lte" when the target lies at or below the current bid, else "gte"
                                condition = if (instrument.baseData.bid >=
                                    (if (isPercent) instrument.baseData.bid +
                                        (instrument.baseData.bid * value / 100.0) else value)
                                ) "lte" else "gte",
                                expires = expiryDate,
                                listing = LimitListing(
                                    exchangeId = exchange.exchangeId.toString(),
                                    instrumentId = limit.listing?.instrumentId
                                )
                            ).also {
                                // Only percent edits carry modifierPercent, which this method
                                // reads back to reopen the dialog in percent mode with that value.
                                if (isPercent) {
                                    it.modifierPercent = value
                                }
                            }
                        )
                    }
                },
                R.string.limit_title_edit,
                R.string.alert_delete_button,
                limit.modifierPercent ?: limit.amount,
                instrument.baseData.bid,
                limit.modifierPercent != null,
                limit.expires,
                selectedArbitrage ?: LimitFactory.DEFAULT_LISTINGS.first(),
                limitAlertsAdapter.limitsRaw
            )?.show()
        } else {
            // Navigation happens only inside MainActivity; in any other host nothing is done and
            // the sheet stays open.
            val mainActivity = activity as? MainActivity
            mainActivity?.let { activity ->
                BaseEncoder.openInstrumentDetails(
                    activity,
                    instrument,
                    NavTarget.PUSHES,
                    0
                )
                // In order: open the instrument details on the PUSHES target, sync the navigation
                // selection, push the banner fragment for this limit, then close the sheet.
                activity.selectCurrentNavItem()
                val fragment = LimitBannerFragment.newInstance(instrument, limit)
                activity.navigator.pushFragment(fragment, false)
                dismiss()
            }
        }
    }

    /**
     * Offers edit and remove in a small sheet; without a context nothing is shown.
     */
    override fun onLimitLongClick(limit: Limit) {
        context?.also {
            val dialog = BottomSheetDialog(it)
            dialog.setContentView(R.layout.bottom_sheet_limits)
            // A limit with status "hit" can only be removed, not edited.
            dialog.findViewById<View>(R.id.buttonEdit)?.visibility = if ((limit.status == "hit")) View.GONE else View.VISIBLE
            dialog.findViewById<View>(R.id.buttonEdit)
                ?.setOnClickListener { view ->
                    onEditLimitLongClick(this, limit, dialog, view)
                }
            dialog.findViewById<View>(R.id.buttonRemove)
                ?.setOnClickListener { view ->
                    onRemoveLimitLongClick(this, limit, dialog, view)
                }
            dialog.show()
        }
    }

    private fun observeData() {
        // The !! throws if the view model posts a null list.
        solreMexViewModel.limits.observe(viewLifecycleOwner) {
            onLimitsListChanged(this@SolreMexBottomSheetFragment, it!!)
        }
        // Any emitted value, even null, triggers a fresh load of the list for this ISIN; the value
        // itself is ignored.
        solreMexViewModel.limit.observe(viewLifecycleOwner) {
            onLimitsChangedReload(this@SolreMexBottomSheetFragment, it)
        }
    }

    private fun createLimitAlert() {
        val text = binding?.inputTwo?.text ?: return
        val date = limitExpiryDate ?: return
        // Returns early when binding, text or expiry date is missing. The number is parsed from
        // the typed text, the unit spinner decides the percent flag, and exchange id 16 is used
        // when no exchange is selected.
        solreMexViewModel.createLimit(
            limitUtil.createLimit(
                instrument,
                date.time,
                textFormatUtil.parseNumber(text.length, text.toString()),
                limitTypeSelectionIndex == 1,
                selectedArbitrage?.exchangeId ?: 16
            )
        )
    }

    /**
     * Blank text, text that parses to NaN, or text that parses to 0.0 are all rejected.
     * parseTwoDecimals runs twice on the same text.
     */
    private fun isInputValid(text: CharSequence?): Boolean {
        return text != null &&
            text.isNotBlank() &&
            !textFormatUtil.parseTwoDecimals(text.toString()).isNaN() &&
            textFormatUtil.parseTwoDecimals(text.toString()) != 0.0
    }

    private fun loadActiveLimitAlerts() {
        solreMexViewModel.loadLimitAlerts(forIsin = instrument.baseData.isin)
    }

    /**
     * Asks for confirmation first; only the positive button deletes through the view model, and
     * the negative button cancels the dialog.
     */
    private fun removeLimitAlert(limit: Limit) {
        context?.also {
            AlertDialog
                .Builder(it, R.style.AlertDialogCustom)
                .setMessage(getString(R.string.alert_delete_description))
                .setPositiveButton(R.string.button_delete) { _, _ ->
                    solreMexViewModel.deleteLimit(limit)
                }
                .setNegativeButton(R.string.button_cancel) { dialog, which ->
                    onRemoveLimitCancelClick(dialog, which)
                }
                .create().show()
        }
    }

    private fun showAddLimitAlertDialog() {
        // Opens in absolute mode with the bid as the value and a fresh expiry six months from now,
        // preselects the current exchange and receives the raw limit list. Saving stores the
        // chosen exchange and creates the limit with its id.
        AddEditLimitAlertDialog().showEditableDialog(
            requireActivity(),
            childFragmentManager,
            object : AddEditLimitAlertDialog.LimitDialogActionHandler {
                override fun onSave(
                    value: Double,
                    isPercent: Boolean,
                    expiryDate: Long,
                    exchange: ExchangeListing
                ) {
                    selectedArbitrage = exchange
                    solreMexViewModel.createLimit(
                        limitUtil.createLimit(
                            instrument,
                            expiryDate,
                            value,
                            isPercent,
                            exchange.exchangeId
                        )
                    )
                }
            },
            R.string.limit_title_add,
            R.string.button_add,
            limitAmountPrice,
            instrument.baseData.bid,
            false,
            Calendar.getInstance().also {
                it.add(Calendar.MONTH, 6)
            }.time.time,
            selectedArbitrage ?: LimitFactory.DEFAULT_LISTINGS.first(),
            limitAlertsAdapter.limitsRaw
        )?.show()
    }

    /**
     * Percent input allows a minus sign and signed numbers so targets below the bid can be typed;
     * euro input allows only unsigned decimals. Both accept comma and dot.
     */
    private fun switchInputType() {
        binding?.inputTwo?.apply {
            // Assigning the array replaces any earlier filters with a single DecimalInputFilter.
            filters = arrayOf(DecimalInputFilter())
            if (limitTypeSelectionIndex == 1) {
                inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or
                    InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_SIGNED
                keyListener = DigitsKeyListener.getInstance("0123456789,.-")
            } else {
                inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or
                    InputType.TYPE_CLASS_NUMBER
                keyListener = DigitsKeyListener.getInstance("0123456789,.")
            }
        }
    }

    private fun onShowInputPanelClick(view: View) {
        binding?.apply {
            rowThree?.visibility = View.VISIBLE
            titleLabel?.visibility = View.GONE
        }
    }

    private fun onExpiryDateClick(view: View?) {
        // Picking is limited to the range from now to one year ahead, starting at the current
        // expiry or at now.
        val maxDate = Calendar.getInstance().let {
            it.add(Calendar.YEAR, 1)
            it.time
        }
        val initialDate = limitExpiryDate?.time
        val minDate = System.currentTimeMillis()
        DatePickerFragment(
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                val calendar = Calendar.getInstance()
                // The calendar starts at the current time, so the chosen date keeps today's time
                // of day.
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                limitExpiryDate = calendar.time
                binding?.valueFive = limitExpiryDate?.let { dateUtil.formatFullDate(it) }
            }
        ).apply {
            // The bounds and initial date travel to DatePickerFragment as epoch milliseconds under
            // these literal keys.
            arguments = Bundle().apply {
                putLong(
                    "BuyingDatePickerFragment.ARG_INITIAL_DATE",
                    initialDate ?: System.currentTimeMillis()
                )
                putLong("BuyingDatePickerFragment.ARG_MAX_DATE", maxDate.time)
                putLong("BuyingDatePickerFragment.ARG_MIN_DATE", minDate)
            }
        }.show(parentFragmentManager, "LimitExpiryDatePickerFragment")
    }

    // Click Handlers
    private fun onCreateLimitAlertClick(view: View) = createLimitAlert()

    private fun onLimitsChangedReload(fragment: SolreMexBottomSheetFragment, limit: Limit?) =
        fragment.loadActiveLimitAlerts()

    private fun onAddLimitAlertClick(view: View?) = showAddLimitAlertDialog()

    private fun onRemoveLimitCancelClick(dialog: DialogInterface, which: Int) =
        dialog.cancel()

    /**
     * A non-empty list shows the list and the save button, hides rowOne and the cancel button, and
     * fills the adapter. An empty list reverses this for the list, rowOne and the save button but
     * does not call setData.
     */
    private fun onLimitsListChanged(
        fragment: SolreMexBottomSheetFragment,
        limits: List<Limit>
    ) {
        if (limits.isNotEmpty()) {
            fragment.binding?.listView?.visibility = View.VISIBLE
            fragment.binding?.rowOne?.visibility = View.GONE
            fragment.binding?.cancelButton?.visibility = View.GONE
            fragment.binding?.saveButton?.visibility = View.VISIBLE
            fragment.limitAlertsAdapter.setData(limits)
        } else {
            fragment.binding?.listView?.visibility = View.GONE
            fragment.binding?.rowOne?.visibility = View.VISIBLE
            fragment.binding?.saveButton?.visibility = View.GONE
        }
        // The limits switch is checked exactly when at least one limit exists.
        fragment.binding?.flagOne = limits.isNotEmpty()
    }

    /**
     * Reuses the tap path, so "active" limits open the editor and other limits navigate away, then
     * closes the long-press sheet.
     */
    private fun onEditLimitLongClick(
        fragment: SolreMexBottomSheetFragment,
        limit: Limit,
        dialog: BottomSheetDialog,
        view: View
    ) {
        fragment.onLimitClick(limit)
        dialog.dismiss()
    }

    /**
     * Opens the delete confirmation and closes the long-press sheet without waiting for the
     * answer.
     */
    private fun onRemoveLimitLongClick(
        fragment: SolreMexBottomSheetFragment,
        limit: Limit,
        dialog: BottomSheetDialog,
        view: View
    ) {
        fragment.removeLimitAlert(limit)
        dialog.dismiss()
    }

    companion object {
        const val TAG = "SolreMexBottomSheetFragment"
        private const val ARG_INSTRUMENT_KEY =
            "SolreMexBottomSheetFragment.ARG_INSTRUMENT_KEY"

        /**
         * The instrument goes into the arguments, while the dismiss listener is held only on the
         * new instance.
         */
        fun newInstance(
            instrument: Instrument,
            onDismissListener: DialogInterface.OnDismissListener? = null
        ): SolreMexBottomSheetFragment {
            return SolreMexBottomSheetFragment().also {
                it.arguments = getBundle(instrument)
                it.onDismissListener = onDismissListener
            }
        }

        fun getBundle(instrument: Instrument): Bundle {
            return Bundle().apply {
                putParcelable(ARG_INSTRUMENT_KEY, instrument)
            }
        }

        // The sheet's switches and buttons as SolreMexBottomSheetCheckedChangeListener and
        // SolreMexBottomSheetClickListener call them.
        @JvmStatic
        fun onElronexSwitchChanged(
            fragment: SolreMexBottomSheetFragment,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            // Checking adds the ISIN and name to the manager's set, and unchecking removes the
            // ISIN.
            if (isChecked) {
                fragment.elronexUtil.addLimitedIsin(
                    fragment.instrument.baseData.isin,
                    fragment.instrument.baseData.name
                )
            } else {
                fragment.elronexUtil.removeLimitedIsin(fragment.instrument.baseData.isin)
            }
        }

        @JvmStatic
        fun onLimitToggleChanged(
            fragment: SolreMexBottomSheetFragment,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            // rowTwo and the cancel button are shown or hidden together with the switch state.
            if (isChecked) {
                fragment.binding?.rowTwo?.visibility = View.VISIBLE
                fragment.binding?.cancelButton?.visibility = View.VISIBLE
            } else {
                fragment.binding?.rowTwo?.visibility = View.GONE
                fragment.binding?.cancelButton?.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onShowInputPanelClick(fragment: SolreMexBottomSheetFragment, view: View) = fragment.onShowInputPanelClick(view)

        @JvmStatic
        fun onExpiryDateClick(fragment: SolreMexBottomSheetFragment, view: View?) = fragment.onExpiryDateClick(view)

        @JvmStatic
        fun onAddLimitAlertClick(fragment: SolreMexBottomSheetFragment, view: View?) = fragment.onAddLimitAlertClick(view)

        @JvmStatic
        fun onCreateLimitAlertClick(fragment: SolreMexBottomSheetFragment, view: View) = fragment.onCreateLimitAlertClick(view)
    }
}
