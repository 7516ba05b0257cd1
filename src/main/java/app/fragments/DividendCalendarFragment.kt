/*
 * Shows an instrument's dividend data. loadData launches loadSecondaryFacts on a fragment-scoped
 * ShareDetailViewModel, passing the dividend type list from resources. observeData hands
 * dividendsLiveData emissions to a LiveDataObserver that wraps a callback on this fragment. When
 * the base reports that data has loaded and ads are enabled, top and footer banners are added.
 */
package app.fragments

import app.serialization2.ActionFunction0
import app.serialization2.ActionFunction1
import app.loading.LiveDataObserver
import app.charts.DividendCalendarAdapter
import instrument.detail.BaseDetailInstrumentFragment
import push.adapter.BasicPushAdapter
import push.adapter.DelegatingPushAdapter
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.R
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class DividendCalendarFragment : BaseDetailInstrumentFragment<BasicPushAdapter, DividendCalendarAdapter>() {

    /**
     * Created on the first read of value; getViewModel, loadData and observeData all share this
     * instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelDelegate: Lazy<ShareDetailViewModel> =
        viewModels(factoryProducer = ActionFunction0(this, 20) as () -> ViewModelProvider.Factory)

    override lateinit var adapter: BasicPushAdapter
    override var assetName: String = "${resourcesUtil.getString(R.string.strategy_share_data)}_DividendCalendarFragment"

    override fun createAdapter(host: FragmentActivity, recyclerView: RecyclerView): BasicPushAdapter {
        adapter = BasicPushAdapter(host, viewLifecycleOwner.lifecycle, recyclerView)
        return adapter
    }
    /**
     * The presenter is cast for each call, so a presenter of any other type throws
     * ClassCastException.
     */
    override fun onDataLoaded() {
        if (trackingService.adsEnabled) {
            (adapter.getPresenter() as DividendCalendarAdapter).addBannerAdTop(trackingService.shareDetailTopBanner)
            (adapter.getPresenter() as DividendCalendarAdapter).addBannerAdFooter(trackingService.shareDetailFooterBanner)
        }
    }
    override fun getViewModel(): SnackBarViewModel = viewModelDelegate.value

    /**
     * The base load runs first. The dividend load then runs in viewModelScope, outlives the view,
     * and delivers its result only through dividendsLiveData.
     */
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        val dividendViewModel = viewModelDelegate.value
        val id = instrument.baseData.id
        val types = resources.getStringArray(R.array.types_dividen).toList()
        dividendViewModel.viewModelScope.launch {
            dividendViewModel.loadSecondaryFacts(refresh, id, types)
        }
    }

    /**
     * Does not call super.observeData, so only the dividends stream is observed here.
     */
    override fun observeData() {
        viewModelDelegate.value.dividendsLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver(ActionFunction1(this, 15), 7)
        )
    }
    override fun tag(): String = "DividendCalendarFragment"
}
