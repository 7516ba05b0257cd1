/*
 * Lists news for a commodity, by default up to the current time or for a date the user picks.
 * loadData and onDateSelected each launch a fetch in the view model's scope and write the news
 * into mutableChart. observeData forwards every chart emission to the presenter's addNews. Top and
 * footer banners are added once data has loaded, only when ads are enabled.
 */
package app.commodity

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.R
import de.oblefen.net.data.model.Result
import instrument.detail.CallbackDetailFragment
import kotlinx.coroutines.launch
import java.util.Date

class CommodityNewsListFragment : CallbackDetailFragment() {
    override var assetName: String = resourcesUtil.getString(R.string.Commodity) + "_CommodityNewsListFragment"

    override fun tag() = "CommodityNewsListFragment"
    private val commodityViewModel: CommodityDetailViewModel by viewModels { viewModelFactory }

    override fun getViewModel(): SnackBarViewModel = commodityViewModel

    override fun onDataLoaded() {
        if (trackingService.adsEnabled) {
            adapter.getPresenter().addBannerAdTop(
                    trackingService.commodityDetailTopBanner
            )
            adapter.getPresenter().addBannerAdFooter(
                    trackingService.commodityDetailFooterBanner
            )
        }
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        val detailViewModel = commodityViewModel
        val id = instrument.baseData.id
        // The current moment is taken at call time, so a plain load asks for news as of now.
        val date = Date()
        detailViewModel.viewModelScope.launch {
            val result = detailViewModel.useCase.getNews(refresh, id.toString(), date)
            if (result is Result.Success) {
                // The chart stream, not a news stream, carries this list to the observer in
                // observeData.
                detailViewModel.mutableChart.value = result.data.news
            } else {
                detailViewModel.showSnackBarMessage(result as Result.Error)
            }
        }
    }

    override fun observeData() {
        super.observeData()
        // Fed by both loadData and onDateSelected, so a date pick reaches the presenter through
        // the same path.
        commodityViewModel.chart.observe(viewLifecycleOwner) { news ->
            adapter.getPresenter().addNews(news)
        }
    }

    override fun onDateSelected(position: Int?, date: Date?) {
        // Without a date nothing is fetched and the screen is not tracked.
        if (date == null) return
        val detailViewModel = commodityViewModel
        val id = instrument.baseData.id
        detailViewModel.viewModelScope.launch {
            // Unlike loadData, this fetch always passes refresh as false.
            val result = detailViewModel.useCase.getNews(false, id.toString(), date)
            if (result is Result.Success) {
                detailViewModel.mutableChart.value = result.data.news
            } else {
                detailViewModel.showSnackBarMessage(result as Result.Error)
            }
        }
        // Tracking runs right after the launch, before the fetch result arrives.
        trackScreen()
    }
}
