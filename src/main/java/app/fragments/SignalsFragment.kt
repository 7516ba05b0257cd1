/*
 * Shows an instrument's trading signals. loadData launches loadSignals in the ViewModel's scope
 * with the refresh flag and the current time, and loadSignals writes signals. observeData passes
 * each emitted list to the presenter as one Signals row. Because a failed load emits an empty
 * list, the observer runs after every load.
 */
package app.fragments

import ui.listviewmodel.FactSignalsListViewModel
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.instrument.feed.FactSignalsAdapter
import de.oblefen.net.R
import instrument.detail.BaseDetailInstrumentFragment
import kotlinx.coroutines.launch
import push.adapter.DelegatingPushAdapter
import app.loading.LiveDataObserver
import java.util.Date
import de.oblefen.net.data.model.CommonViewType

class SignalsFragment : BaseDetailInstrumentFragment<FactSignalsListViewModel, FactSignalsAdapter>() {

    override fun createAdapter(fm: FragmentActivity, recyclerView: RecyclerView): FactSignalsListViewModel {
        adapter = FactSignalsListViewModel(fm, viewLifecycleOwner.lifecycle, recyclerView)
        return adapter
    }
    /**
     * The top and footer banners are added only when ads are enabled.
     */
    override fun onDataLoaded() {
        if (trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(trackingService.shareDetailTopBanner)
            adapter.getPresenter().addBannerAdFooter(trackingService.shareDetailFooterBanner)
        }
    }
    override fun tag(): String {
        return "SignalsFragment"
    }

    override fun getViewModel(): ShareDetailViewModel {
        return viewModel
    }

    override fun loadData(refresh: Boolean) {
        val id = instrument.baseData.id
        // The timestamp is taken once per loadData call and handed to the use case as the query
        // date.
        val date = Date()
        viewModel.viewModelScope.launch {
            loadSignals(viewModel, refresh, id, date)
        }
    }

    override fun observeData() {
        viewModel.signals.observe(viewLifecycleOwner, LiveDataObserver { content->

            // The signals fill their row, or the no-data row when there are none.
            val presenter = adapter.getPresenter()
            // The row is built with the presenter's default span size and the whole signal list.
            // The count is passed separately for the empty check.
            presenter.addOrShowNoData(CommonViewType.Signals(presenter.defaultSpanSize, content), content.size)
        })
    }

    /**
     * Renames the generated getter so it does not clash on the JVM with the overridden
     * getViewModel() function of the same signature.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: ShareDetailViewModel by viewModels()
    override lateinit var adapter: FactSignalsListViewModel
    override var assetName: String = resourcesUtil.getString(R.string.asset) + "_SignalsFragment"
}
