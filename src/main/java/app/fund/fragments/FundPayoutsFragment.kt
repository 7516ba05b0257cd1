/*
 * Fund payouts tab that shows the payout list as both a chart row and a calendar row. loadData
 * asks FundViewModel for the instrument's payouts, and observeData sends each emitted list to
 * updateViews. updateViews adds both rows to the presenter of the LazyGroupHolder made in
 * createAdapter. The adapter field is lateinit and only createAdapter assigns it, so that call
 * must come before onDataLoaded or any payouts update reads it.
 */
package app.fund.fragments

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.carousel.LazyGroupHolder
import app.solremex.LiveDataObserver
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.R
import facts.adapter.PayoutsAdapter
import instrument.detail.BaseDetailInstrumentFragment
import push.adapter.DelegatingPushAdapter
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.FactWrapper

class FundPayoutsFragment :
    BaseDetailInstrumentFragment<LazyGroupHolder, PayoutsAdapter>() {
    override lateinit var adapter: LazyGroupHolder

    override var assetName =
        resourcesUtil.getString(R.string.ad_screen_instrument_fond) +  "_FundPayoutsFragment"
    private val viewModel: FundViewModel by viewModels { viewModelFactory }

    override fun getViewModel(): SnackBarViewModel {
        return viewModel
    }

    override fun createAdapter(
        compl: FragmentActivity,
        recyclerView: RecyclerView
    ): LazyGroupHolder {
        // The holder is kept in the lateinit field as well as returned, since onDataLoaded and
        // updateViews read it through that field.
        adapter = LazyGroupHolder(
            compl,
            viewLifecycleOwner.lifecycle,
            recyclerView
        )
        return adapter
    }
    override fun onDataLoaded() {
        // Banners are added only once the ad configuration has loaded. Otherwise this does nothing.
        if (trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(trackingService.fundDetailTopBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.fundDetailFooterBanner)
        } else {
            return
        }
    }

    override fun loadData(loading: Boolean) {
        super.loadData(loading)
        // Unlike the data and profile tabs, the payouts request sends only the id, without ad
        // types or a loading flag.
        viewModel.loadPayouts(instrument.baseData.id)
    }

    override fun observeData() {
        viewModel.payouts.observe(viewLifecycleOwner, LiveDataObserver {
            updateViews(it)
        })
    }

    /** The payouts fill the chart and the calendar rows, as the ETF payouts tab's do. */
    private fun updateViews(payouts: List<FactWrapper>) {
        val presenter = adapter.getPresenter()
        // Both rows receive the same list and the same count and differ only in view type; an
        // emission of 3 payouts makes two addItem calls, each with count 3.
        presenter.addItem(CommonViewType.ChartPayouts(presenter.chartViewType, payouts), payouts.size)
        presenter.addItem(CommonViewType.PayoutsCalendar(presenter.calendarViewType, payouts), payouts.size)
    }

    override fun tag(): String {
        return TAG;
    }

    companion object {
        private const val TAG = "FundPayoutsFragment"
    }
}
