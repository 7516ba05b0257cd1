/*
 * Shows an instrument's interest-rate detail in a realtime list. createAdapter builds the
 * PresenterHolder and keeps it in the field that onInstrumentLoaded later uses to add banner ads,
 * so it has to run first. loadData fetches the rate through the view model's use case in a
 * coroutine. On success it publishes the result and a headline-filtered fact list to LiveData; on
 * failure it shows a snackbar. observeData registers an observer on interestRateLiveData that is
 * tied to the view's lifecycle.
 */
package calrolin

import base.viewmodel.SnackBarViewModel

import app.ui3.PresenterHolder
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.RealtimeBaseFragment
import app.base.ScreenTrackable
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.solremex.overview.OverviewActionHandler
import ui.lowhigh.LowHighHeaderAdapter
import kotlinx.coroutines.launch
import app.actions.PriceAlertManager
import commodity.LiveDataObserverWrapper as LiveDataObserver
import org.koin.android.ext.android.inject
import push.adapter.DelegatingPushAdapter

class ExchangeRateCalrolinFragment() :
    RealtimeBaseFragment<PresenterHolder, LowHighHeaderAdapter>(),
    ScreenTrackable {

    /**
     * The getter gets its own JVM name because the generated getter would otherwise clash with
     * getViewModel() below.
     */
    @get:JvmName("getInterestRateViewModel")
    val viewModel: InterestRateViewModel by viewModels(factoryProducer = { viewModelFactory })
    /**
     * Returns the same instance, typed as SnackBarViewModel.
     */
    override fun getViewModel(): SnackBarViewModel = viewModel
    /**
     * Assigned only in createAdapter. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var adapter: PresenterHolder

    /** The app's price alert manager, resolved on first use. */
    private val priceAlertManager: PriceAlertManager by inject()

    override var assetName: String =
        "${resourcesUtil.getString(R.string.interest_rate_calrolin)}_InterestRateCalrolinFragment"

    override fun getLifecycle(): Lifecycle {
        return super.getLifecycle()
    }

    override fun createAdapter(
        activity: FragmentActivity,
        recyclerView: RecyclerView
    ): PresenterHolder {
        // viewLifecycleOwner throws while no view exists, so this must run after the view is
        // created.
        adapter = PresenterHolder(
            activity,
            this,
            viewLifecycleOwner.lifecycle,
            recyclerView,
        )
        return adapter
    }

    override fun onInstrumentLoaded(instrument: Instrument) {
        // When ads are off, no banner is added. Otherwise each banner is filled with the
        // instrument's info before the presenter receives it.
        if (trackingService.adsEnabled) {
            fragmentService.fillInstrumentInfo(instrument, trackingService.interestRateDetailTopBanner)
            fragmentService.fillInstrumentInfo(instrument, trackingService.interestRateDetailFooterBanner)

            adapter.getPresenter().addBannerAdTop(trackingService.interestRateDetailTopBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.interestRateDetailFooterBanner)
        }
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        val vm = viewModel
        val id = instrument.baseData.id
        // Only facts whose headline appears in this resource array survive
        // filterFactsByFactHeadline.
        val calrolin = resources.getStringArray(R.array.arbitrage_interest_rates).toList()
        vm.viewModelScope.launch {
            val res = vm.useCase.getInterestRate(refresh, id.toString())
            // Any non-Success result is cast to Result.Error. On success, the full result is
            // published before the filtered facts.
            if (res is Result.Success) {
                vm.resultLiveData.setValue(res.data)
                val facts = vm.useCase.filterFactsByFactHeadline(res.data.facts, calrolin)
                vm.factsLiveData.setValue(facts)
            } else {
                vm.showSnackBarMessage(res as Result.Error)
            }
        }
    }

    override fun observeData() {
        super.observeData()
        priceAlertManager.scheduleNotification(20)
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        viewModel.interestRateLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver(OverviewActionHandler(this, 24), 6)
        )
    }

    override fun tag(): String {
        return "ExchangeRateCalrolinFragment"
    }
}
