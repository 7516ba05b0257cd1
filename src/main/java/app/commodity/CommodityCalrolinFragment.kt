/*
 * Shows a commodity's detail screen as a realtime recycler list of quotes, facts, a units row, ad
 * banners and integrations. setLoading starts a coroutine in CommodityDetailViewModel's scope. It
 * fetches the commodity in the currency of the selected tab and writes the commodity plus two
 * headline-filtered fact lists into the view model's mutable state, error and news values.
 * observeData subscribes to those three streams and hands each emission to updateVisibleView as a
 * deferred action on the LazyRecyclerDelegate's presenter. Those actions and onInstrumentLoaded
 * read the lateinit adapter, so createAdapter has to have run first.
 */
package app.commodity

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.actions.PriceAlertManager
import app.base.RealtimeBaseFragment
import app.base.ScreenTrackable
import app.instrument.tabs.InstrumentTabsAdapter
import app.instruments.ui.IntegrationViewHolder
import app.recycler.LazyRecyclerDelegate
import base.viewmodel.SnackBarViewModel
import chartsettings.ChartSettingsFragment
import app.charts.DeferredUpdate
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.FactWrapper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class CommodityCalrolinFragment : RealtimeBaseFragment<LazyRecyclerDelegate, InstrumentTabsAdapter>(), ScreenTrackable {
    private val analytics by inject<PriceAlertManager>()
    /**
     * Fragment-scoped view model built by viewModelFactory; setLoading writes its mutable fields
     * and observeData reads the matching streams.
     */
    private val commodityViewModel: CommodityDetailViewModel by viewModels { viewModelFactory }

    /**
     * Assigned inside createAdapter through also; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var adapter: LazyRecyclerDelegate

    /**
     * The initializer runs while the fragment is constructed, so resourcesUtil must already be
     * usable at that point.
     */
    override var assetName: String = resourcesUtil.getString(R.string.Commodity) + "_CommodityCalrolinFragment"

    override fun createAdapter(manager: FragmentActivity, recyclerView: RecyclerView): LazyRecyclerDelegate {
        return LazyRecyclerDelegate(
                fragment = manager,
                calrolinFragment = this,
                lifecycleOwner = viewLifecycleOwner.lifecycle,
                recyclerView = recyclerView,
                tabPositionAction = { loadData(true) }
        ).also { adapter = it }
    }

    override fun onInstrumentLoaded(instrument: Instrument) {
        // Each of the three banners is filled with instrument info before the presenter places the
        // top, footer and MREC slots.
        if (trackingService.adsEnabled) {
            fragmentService.fillInstrumentInfo(
                    instrument,
                    trackingService.commodityDetailTopBanner
            )
            fragmentService.fillInstrumentInfo(
                    instrument,
                    trackingService.commodityDetailMrecBanner
            )
            fragmentService.fillInstrumentInfo(
                    instrument,
                    trackingService.commodityDetailFooterBanner
            )
            adapter.getPresenter().addBannerAdTop(
                    trackingService.commodityDetailTopBanner
            )
            adapter.getPresenter().addBannerAdFooter(
                    trackingService.commodityDetailFooterBanner
            )
            adapter.getPresenter().addBannerAdMrec(trackingService.commodityDetailMrecBanner)
        }
    }

    override fun updateInstrument(instrument: Instrument?) {
        instrument?.let {
            // with(IntegrationViewHolder) brings its scope into reach for addIntegration; a null
            // instrument skips both integrations but still reaches super.
            with(IntegrationViewHolder) { adapter.getPresenter().addIntegration(601, it) }
            with(IntegrationViewHolder) { adapter.getPresenter().addIntegration(605, it) }
        }
        super.updateInstrument(instrument)
    }

    override fun getViewModel(): SnackBarViewModel = commodityViewModel

    val data
        get() = state

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        // The base load runs first, then setLoading fetches the commodity, passing refresh through
        // to the use case.
        setLoading(refresh)
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeData() {
        super.observeData()
        analytics.scheduleNotification(2)
        // Each state emission stores the instrument in state and shows it: chart, quote header,
        // banners and integrations (DeferredUpdate kind 10).
        commodityViewModel.state.observe(viewLifecycleOwner) { instrument ->
            state.value = instrument
            updateVisibleView(DeferredUpdate(10, this, instrument!!))
        }
        // The error stream carries the facts filtered by the snapshot headline list in setLoading,
        // and CommodityFactsAction pushes them into the presenter.
        commodityViewModel.error.observe(viewLifecycleOwner) { facts ->
            updateVisibleView(CommodityFactsAction(this, facts as List<*>))
        }

        commodityViewModel.news.observe(viewLifecycleOwner) { units ->
            val facts = units as List<FactWrapper>
            updateVisibleView {
                val presenter = adapter.getPresenter()
                // Only one units row is shown, so an existing one is replaced
                if (presenter.getItems().filterIsInstance<CommonViewType.Units>().firstOrNull() != null) {
                    presenter.removeItemsOfType(CommonViewType.Units::class)
                }
                // The facts list size goes along with the new row.
                presenter.addItem(CommonViewType.Units(presenter.getUnitsViewType(), facts), facts.size)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A shared static flag; it is cleared before loadData(false), so each time it is set only
        // one resume triggers the reload.
        if (ChartSettingsFragment.defaultFullscreen) {
            ChartSettingsFragment.defaultFullscreen = false
            loadData(false)
        }
    }

    override fun setLoading(refresh: Boolean) {
        // The selected tab decides the currency of the quotes
        val k = when (tabsClickedAction.tabPosition) {
            // Example: with tab 1 selected, "USD" is the currency passed to getCommodity.
            0 -> "EUR"
            1 -> "USD"
            2 -> "CHF"
            else -> ""
        }
        val detailViewModel = commodityViewModel
        val id = instrument.baseData.id
        // Both headline lists are read from resources before the launch, so the coroutine only
        // works with plain lists.
        val snapshotHeadlines = resources.getStringArray(2130903088).toList()
        val factHeadlines = resources.getStringArray(2130903050).toList()
        detailViewModel.viewModelScope.launch {
            // On success the commodity goes to mutableState and two subsets of its facts, one per
            // headline list, go to mutableError and mutableNews; any other result is cast to
            // Result.Error and shown as a snackbar.
            val result = detailViewModel.useCase.getCommodity(refresh, id.toString(), k)
            if (result is Result.Success) {
                detailViewModel.mutableState.value = result.data
                detailViewModel.mutableError.value =
                        detailViewModel.useCase.getFactsByFactHeadline(result.data.facts, snapshotHeadlines)
                detailViewModel.mutableNews.value =
                        detailViewModel.useCase.getFactsByFactHeadline(result.data.facts, factHeadlines)
            } else {
                detailViewModel.showSnackBarMessage(result as Result.Error)
            }
        }
    }

    override fun tag() = "CommodityCalrolinFragment"

}
