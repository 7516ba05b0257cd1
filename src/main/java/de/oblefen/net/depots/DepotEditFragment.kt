/*
 * Drives a depot order form for buying or editing an instrument. onCreate copies the depot type,
 * id, order type and instrument from the fragment arguments into the depot view model.
 * onCreateView and observeData branch on that order type, so onCreate must run first.
 * onViewCreated wires the input listeners, subscribes to the view models' LiveData and starts
 * loading. The binding is nulled by clearBinding, so later view access goes through null checks.
 */
package de.oblefen.net.depots

import app.actions.DateFormatter
import app.navigation.FragmentStackManager
import app.account.UserManager
import app.actions.InstrumentService
import actions.ViewClickAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.datepicker.MaterialDatePicker
import app.ui.binding.DepotFormBinding3
import de.oblefen.net.data.depots.DepotViewModel
import de.oblefen.net.data.local.room.dao.LambdaDispatcher
import de.oblefen.net.data.model.DepotInstrument
import exchanges.DepotExchangeViewModel
import currencies.CurrencyUtils.getCurrencySymbol
import kotlinx.coroutines.launch
import commodity.LiveDataObserverWrapper
import app.base.ChartFragment
import extensions.getUserViewModel
import kotlin.LazyThreadSafetyMode
import de.oblefen.net.R

/**
 * Represents the depot management creation and edit page
 *
 * @property binding The `ViewDataBinding`
 * @property depotViewModel The ViewModel of the depot form
 */
class DepotEditFragment : DepotBaseFragment2<DepotFormBinding3>(),
	ChartFragment {
	var isEditable: Boolean? = null
	var binding: DepotFormBinding3? = null
	/**
	 * Resolved from Koin on first access through LazyKoinProvider index 0, which yields the
	 * DateFormatter.
	 */
	val koinDepotTypeLazy: Lazy<DateFormatter> =
		lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyKoinProvider(this, 0))
	/**
	 * SelfProvider hands back this fragment as owner, so the view model lives in this fragment's
	 * own store, not the activity's.
	 */
	val depotViewModel: DepotViewModel by viewModels(
		ownerProducer = SelfProvider(this, 0),
		factoryProducer = DepotSubmitAction(this, 0)
	)
	val depotExchangeViewModel: DepotExchangeViewModel by viewModels(
		ownerProducer = SelfProvider(this, 1),
		factoryProducer = DepotSubmitAction(this, 1)
	)
	/**
	 * Index 1 resolves the FragmentStackManager.
	 */
	val depotOrderLazy: Lazy<FragmentStackManager> =
		lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyKoinProvider(this, 1))
	val depotInstrumentLazy: Lazy<UserManager> =
		lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyKoinProvider(this, 2))
	/**
	 * Index 3 is not matched in LazyKoinProvider and falls through to its else branch, giving the
	 * InstrumentService.
	 */
	val depotTypeLazy: Lazy<InstrumentService> =
		lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyKoinProvider(this, 3))
	/**
	 * Filled from the instrument argument in onCreate; stays empty when no instrument was passed.
	 */
	var exchangeSymbol = ""
	override var assetName: String = resourcesUtil.getString(R.string.asset_name_depot_edit)
	/**
	 * One function is shared by getSubmitAction and onChartClick, so the toolbar action and the
	 * submit action do the same thing.
	 */
	private val navigator: () -> Any? = DepotSubmitAction(this, 2)
	
	override fun isSearchable(): Boolean {
		return true
	}
	
	override fun getBackgroundColor(): Int {
		return 2131100687
	}
	
	/**
	 * Every observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed
	 * and added again on the next onViewCreated.
	 */
	override fun observeData() {
		val bottomNavigationActivity = activity
		// The keyboard observer is only added when the activity, its shared user view model and
		// that LiveData all exist; if any is missing, that step is skipped silently.
		if (bottomNavigationActivity != null) {
			val sharedViewModel = getUserViewModel(bottomNavigationActivity)
			if (sharedViewModel != null) {
				val mediatorLiveData = sharedViewModel.keyboardVisible
				if (mediatorLiveData != null) {
					mediatorLiveData.observe(
						viewLifecycleOwner,
						LiveDataObserverWrapper(
							DepotPresenter(this, 0),
							19
						)
					)
				}
			}
		}
		depotViewModel.priceCurrency.observe(
			viewLifecycleOwner,
			LiveDataObserverWrapper(
				DepotPresenter(this, 1),
				19
			)
		)
		depotViewModel.depotExchanges.observe(
			viewLifecycleOwner,
			LiveDataObserverWrapper(
				DepotPresenter(this, 2),
				19
			)
		)
		depotViewModel.depotOrderResult.observe(
			viewLifecycleOwner,
			LiveDataObserverWrapper(
				DepotPresenter(this, 3),
				19
			)
		)
		val share = depotExchangeViewModel.share
		
		share.observe(
			viewLifecycleOwner, LiveDataObserverWrapper(
				DepotPresenter(this, 4),
				19
			)
		)
		// The overview mediator and the depot name list matter only when buying, so edits never
		// subscribe to them.
		if (depotViewModel.orderType == DepotOrderType.BUY) {
			depotViewModel.depotOverviewMediator
				.observe(
					viewLifecycleOwner, LiveDataObserverWrapper(
						LambdaDispatcher(12),
						19
					)
				)
			depotViewModel.depotNames.observe(
				viewLifecycleOwner,
				LiveDataObserverWrapper(
					DepotPresenter(this, 5),
					19
				)
			)
		}
	}
	
	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		val arguments = arguments
		// Without arguments the view model keeps its previous state, including order type and
		// instrument.
		if (arguments != null) {
			depotViewModel.setDepotType(arguments.getInt("DepotBaseFragment.ARG_DEPOT_TYPE_KEY"))
			val i = arguments.getInt("DepotBaseFragment.ARG_DEPOT_ID_KEY")
			depotViewModel.depotId = i
			val string =
				arguments.getString("DepotBaseFragment.ARG_ORDER_TYPE_KEY")
			// With no order type argument, id 0 means a new entry (BUY) and any other id means
			// EDIT. With the argument, only the exact lowercase "buy" selects BUY, so "BUY" yields
			// EDIT.
			if (string == null) {
				depotViewModel.orderType =
					if (i == 0) DepotOrderType.BUY else DepotOrderType.EDIT
			} else {
				depotViewModel.orderType =
					if ("buy" == string) DepotOrderType.BUY else DepotOrderType.EDIT
			}
			val parcelable =
				arguments.getParcelable<DepotInstrument>("DepotBaseFragment.ARG_DEPOT_INSTRUMENT_KEY")
			if (parcelable != null) {
				depotViewModel.depotInstrument = parcelable
				exchangeSymbol = parcelable.exchangeSymbol
				val depotInstrumentViewModel = depotViewModel
				if (depotViewModel.orderType == DepotOrderType.BUY) {
					// Maps the instrument type to the depot instrument type
					val type2: Int = parcelable.type
					val type: Int = if (type2 != 1) {
						if (type2 != 5) {
							if (type2 != 6) {
								if (type2 != 7) {
									if (type2 != 8) {
										0
									} else {
										7
									}
								} else {
									3
								}
							} else 6
						} else 2
					} else {
						1
					}
					
					depotInstrumentViewModel.depotInstrumentType = type
					// Ends onCreate for buys, so the unmapped copy below is applied only for
					// edits.
					return
				}
				depotInstrumentViewModel.depotInstrumentType = (
					parcelable.type
				)
			}
		}
	}
	
	fun showDatePicker() {
		// The picker opens on today's date as UTC milliseconds; a confirmed choice reaches
		// DepotPresenter index 6.
		val picker = MaterialDatePicker.Builder.datePicker()
			.setTitleText(getString(R.string.depot_order_date_picker_title))
			.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
			.build()
		picker.addOnPositiveButtonClickListener(DatePickerCallback(DepotPresenter(this, 6)))
		picker.show(parentFragmentManager, picker.toString())
	}
	
	override fun getSubmitAction(): () -> Any? {
		return navigator
	}

	/** The screen's action (the toolbar's action item) submits the form. */
	override fun onChartClick(): () -> Unit = { navigator() }
	
	override fun getToolbarColor(): Int {
		return 2131099902
	}
	
	override fun getStatusBarColor(): Int {
		return 2131099902
	}
	
	/**
	 * The refresh flag is ignored; every call reloads the overview and the exchanges.
	 */
	override fun loadData(refresh: Boolean) {
		depotViewModel.loadDepotOverview()
		// A buy of an instrument of raw type 1 fetches exchanges by id in the exchange view
		// model's coroutine scope. Every other case asks the depot view model with the whole
		// instrument.
		if (depotViewModel.orderType == DepotOrderType.BUY && depotViewModel.depotInstrument.type == 1) {
			val exchangeViewModel = depotExchangeViewModel
			val id = depotViewModel.depotInstrument.id
			exchangeViewModel.viewModelScope.launch {
				exchangeViewModel.loadExchanges(id)
			}
		} else {
			depotViewModel.loadDepotExchanges(
				depotViewModel.depotInstrument
			)
		}
	}
	
	override fun getEmptyText(): String {
		return "-"
	}
	
	override fun isRefreshEnabled(): Boolean {
		return true
	}
	
	override val swipeRefreshLayout: SwipeRefreshLayout?
		get() = binding?.refresh
	
	override fun onCreateView(
		layoutInflater: LayoutInflater,
		viewGroup: ViewGroup?,
		bundle: Bundle?
	): View {
		// Assigned before the non-null assertions below; swipeRefreshLayout and findBinding read
		// this same field.
		binding =
			DataBindingUtil.inflate(
				layoutInflater,
				2131558514,
				viewGroup,
				false,
				null
			)
		binding!!.setViewModel(depotViewModel)
		// Buys make the divider visible; for edits it keeps whatever visibility the layout gives
		// it.
		if (depotViewModel.orderType == DepotOrderType.BUY) {
			// The divider is shown only for buys.
			binding!!.divider.visibility = View.VISIBLE
		}
		return binding!!.root
	}
	
	/**
	 * Listeners and visibilities are set before observeData and loadData, so results from the
	 * first load land on a fully wired form.
	 */
	override fun onViewCreated(view: View, bundle: Bundle?) {
		super.onViewCreated(view, bundle)
		setLoading(false)
		val depotFormBinding: DepotFormBinding3? =
			binding
		if (depotFormBinding != null) {
			val autoCompleteTextView = depotFormBinding.depotDropdown
			autoCompleteTextView?.setOnClickListener(ViewClickAction(this, 12))
		}
		val depotId2Binding: DepotFormBinding3? =
			binding
		if (depotId2Binding != null) {
			val autoCompleteTextView =
				depotId2Binding.depotDropdown
			if (autoCompleteTextView != null) {
				autoCompleteTextView.setOnFocusChangeListener(
					DepotFocusChangeListener(this, 0)
				)
			}
		}
		val depotFormBinding2: DepotFormBinding3? =
			binding
		if (depotFormBinding2 != null) {
			val view2 = depotFormBinding2.nameLayout
			if (view2 != null) {
				// Name and number fields appear only for depots.
				view2.visibility = if (depotViewModel.isDepot()) View.VISIBLE else View.GONE
			}
		}
		val depotId2Binding2: DepotFormBinding3? =
			binding
		if (depotId2Binding2 != null) {
			val view3 = depotId2Binding2.numberLayout
			if (view3 != null) {
				val visibility =
					if (depotViewModel.isDepot()) View.VISIBLE else View.GONE
				view3.visibility = visibility
			}
		}
		// The instrument's currency symbol goes into the amount hint, so the amount is entered in
		// that currency.
		val valueOf =
			getCurrencySymbol(depotViewModel.depotInstrument.currency)
		val depotId2Binding3: DepotFormBinding3? =
			binding
		if (depotId2Binding3 != null) {
			val textInputLayout =
				depotId2Binding3.amountLayout
			if (textInputLayout != null) {
				textInputLayout.hint =
					getString(R.string.depot_order_amount_hint, valueOf)
			}
		}
		val depotId2Binding4: DepotFormBinding3? =
			binding
		if (depotId2Binding4 != null) {
			val editText = depotId2Binding4.noteInput
			if (editText != null) {
				editText.setOnFocusChangeListener(
					DepotFocusChangeListener(this, 1)
				)
			}
		}
		val depotId2Binding5: DepotFormBinding3? =
			binding
		if (depotId2Binding5 != null) {
			val textInputEditText = depotId2Binding5.numberInput
			if (textInputEditText != null) {
				textInputEditText.setOnFocusChangeListener(
					DepotFocusChangeListener(this, 2)
				)
			}
		}
		val depotId2Binding6: DepotFormBinding3? =
			binding
		if (depotId2Binding6 != null) {
			val accountDropdown =
				depotId2Binding6.accountDropdown
			if (accountDropdown != null) {
				accountDropdown.setOnFocusChangeListener(
					DepotFocusChangeListener(this, 3)
				)
			}
		}
		observeData()
		loadData(false)
		// Called once with false so the fragment runs its visible-state handling after setup.
		onHiddenChanged(false)
	}
	
	override fun getEmptyIconRes(): Int {
		return 2131231308
	}
	
	override fun tag(): String {
		return "DepotEditFragment"
	}
	
	override fun getSubtitleRes(): Int? {
		return null
	}
	
	override fun findBinding(): DepotFormBinding3? {
		return binding
	}
	
	/**
	 * From here on swipeRefreshLayout and findBinding return null until onCreateView inflates
	 * again.
	 */
	override fun clearBinding() {
		binding = null
	}
}
