/*
 * Sell form for one depot instrument. onCreate copies depot type, depot id and instrument from the
 * arguments into the view model and fixes the order type to SELL. onCreateView inflates and binds
 * the form, and onViewCreated registers the observers and then requests the instrument's
 * exchanges. The observers fill the exchange dropdown, pick the selected exchange, and update the
 * hint and quote text. A successful order is handed back through the activity's fragment manager
 * before navigating back. binding is cleared when the view goes away, so observers reach it only
 * through null-safe calls.
 */
package de.oblefen.net.depots

import viewmodel.ViewModelFactories
import app.ads.list.ImageTextArrayAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.DepotFormBinding
import de.oblefen.net.NavigationBaseActivity
import de.oblefen.net.R
import de.oblefen.net.data.depots.DepotViewModel
import de.oblefen.net.data.model.DepotInstrument
import app.solremex.NumberFormatUtils
import org.koin.android.ext.android.inject
import app.actions.NumberFormatter

class DepotSellFragment : DepotBaseFragment2<DepotFormBinding>() {

    private val numberFormatter: NumberFormatter by inject()

    /**
     * Resolved on first access through the viewModel getter and scoped to this fragment.
     */
    private val viewModelLazy = viewModels<DepotViewModel> { ViewModelFactories.create(this) }

    /**
     * Non-null only between onCreateView and onDestroyView or clearBinding.
     */
    var binding: DepotFormBinding? = null
    /**
     * Taken from the argument instrument; it stays empty when none was passed, so the first
     * listing gets selected.
     */
    var exchangeSymbol: String = ""
    override var assetName: String = resourcesUtil.getString(R.string.asset)

    val viewModel: DepotViewModel
        get() = viewModelLazy.value

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.refreshLayout

    override fun findBinding(): DepotFormBinding? = binding

    /**
     * forceRemote is ignored; exchanges are requested for the current instrument and
     * exchangeSymbol every time.
     */
    override fun loadData(forceRemote: Boolean) {
        viewModel.loadDepotExchanges(
            viewModel.depotInstrument,
            exchangeSymbol
        )
    }

    @SuppressLint("SetTextI18n")
    override fun observeData() {
        viewModel.depotExchanges.observe(viewLifecycleOwner, Observer {
            setLoading(false)
            val b = binding
            if (b != null) {
                val exToAutoComplete = b.exchangeInput
                if (exToAutoComplete != null) {
                    val adapter =
                        ImageTextArrayAdapter(
                            requireContext(),
                            R.layout.item_autocomplete_textview_text_image,
                            R.id.item_autocomplete_text,
                            it!!.listing.map { l -> l.exchange })
                    exToAutoComplete.setAdapter(adapter)
                }
            }
            // A listing whose exchangeSymbol matches and whose exchange is non-null wins;
            // otherwise the first listing is used. For example, with listings A and B and symbol
            // "B", B is chosen; with symbol "" or no match, A is chosen. Either way the listing's
            // currency is copied onto the instrument.
            var listing = it!!.listing.firstOrNull { listing-> listing.exchangeSymbol == this@DepotSellFragment.exchangeSymbol }
            if(listing != null && listing.exchange != null) {
                viewModel.selectedExchange = listing.exchange
                viewModel.depotInstrument.currency = listing.currency
            } else if(it.listing.isNotEmpty()) {
                listing = it.listing.firstOrNull()
                if(listing != null) {
                    viewModel.selectedExchange = listing.exchange
                    viewModel.depotInstrument.currency = listing.currency
                }
            }
            // filter false keeps the AutoCompleteTextView from filtering and opening its list.
            // With an empty listing, the previous selectedExchange is shown unchanged.
            b?.exchangeInput?.setText(this@DepotSellFragment.viewModel.selectedExchange, false)
        })

        viewModel.priceCurrency.observe(viewLifecycleOwner, Observer {
            binding?.inputLayout?.hint =
                getString(
                    R.string.deposit_sell,
                    NumberFormatUtils.replaceEuroSign(it!!)
                )
        })

        // Shows the formatted and truncated quote followed by the currency, for example "12,34 €",
        // and ends the loading state.
        viewModel.depotSellListing.observe(viewLifecycleOwner, Observer {
            binding?.setExchangeText(
                NumberFormatUtils.truncateDecimals(
                    numberFormatter.formatNumber(it!!.quote)
                ) + " " + NumberFormatUtils.replaceEuroSign(it.currency))
            setLoading(false)
        })

        // Only successful orders act; a failed order leaves the form open.
        viewModel.depotOrderResult.observe(viewLifecycleOwner, Observer { order ->
            if (order!!.isSuccess) {
                val a = requireActivity()
                // Outside a NavigationBaseActivity nothing is posted and the screen stays.
                if (a is NavigationBaseActivity) {
                    hideSoftKeyboard()
                    val fm = requireActivity().supportFragmentManager
                    val result = Bundle()
                    // The keys are plain strings, so the receiving fragment must listen with
                    // exactly these values.
                    result.putParcelable(
                        "DepotBaseFragment.ARG_RESULT_DEPOT_ORDER",
                        order
                    )
                    result.putParcelable(
                        "DepotBaseFragment.ARG_RESULT_ORDER_EXCHANGE_LISTING",
                        viewModel.depotExchanges.value
                    )
                    // The result is set on the activity's fragment manager before navigateBack, so
                    // the previous screen finds it when it resumes.
                    fm.setFragmentResult("DepotBaseFragment.FRAGMENT_RESULT_EDIT_KEY", result)
                    a.navigator.navigateBack()
                }
            }
        })
    }

    override fun tag(): String {
        return "DepotSellFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys give 0 from Bundle.getInt, so an absent type or id reaches the view
            // model as 0.
            viewModel.setDepotType(it.getInt("DepotBaseFragment.ARG_DEPOT_TYPE_KEY"))
            viewModel.depotId = it.getInt("DepotBaseFragment.ARG_DEPOT_ID_KEY")
            viewModel.orderType = DepotOrderType.SELL
            (it.getParcelable<DepotInstrument>("DepotBaseFragment.ARG_DEPOT_INSTRUMENT_KEY"))?.let { i ->
                exchangeSymbol = i.exchangeSymbol
                viewModel.depotInstrument = i
                viewModel.depotInstrument = i
                viewModel.depotInstrumentType = i.type
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = DataBindingUtil.inflate<DepotFormBinding>(
            inflater,
            R.layout.fragment_depot_sell,
            container,
            false
        )
        b.bindViewModel(viewModel)
        // The amount is read once at inflation, so it depends on onCreate having already set
        // depotInstrument.
        b.setAmountText(NumberFormatUtils.truncateDecimals(viewModel.depotInstrument.amount))
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Lets the base class drop the binding without waiting for onDestroyView.
     */
    override fun clearBinding() {
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading indicator is cleared first, then observers are attached before loadData
        // requests exchanges, so the responses reach the form.
        setLoading(false)
        observeData()
        loadData(false)
    }
}
