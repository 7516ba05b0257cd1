/*
 * Shows a fund instrument's detail screen as a push-feed list. observeData binds four LiveData
 * streams of the abstract view model to InstrumentObserver instances. Kind 0 writes the instrument
 * into state. The other kinds pass their lists to ChartUpdateAction, which reaches the list
 * through receiver.adapter. loadData starts two separate coroutines on the view model scope, one
 * for periods and one for details, both keyed by instrument.baseData.id. Because adapter is
 * lateinit, createAdapter must assign it before any ChartUpdateAction runs, or the access throws.
 */
package fund.instrument

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.actions.PriceAlertManager
import app.base.ChartFragment
import app.base.RealtimeBaseFragment
import app.base.ScreenTrackable
import app.charts.ListHolderFragment
import chartsettings.ChartSettingsFragment
import commodity.LiveDataObserverWrapper
import de.oblefen.net.R
import de.oblefen.net.depots.DepotsLambda
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import push.adapter.DelegatingPushAdapter
import push.adapter.PushFeedAdapter
import ui.cfdetail.CFBasedDetailViewModel
import ui.cfdetail.LoadInstrumentDetails
import ui.cfdetail.LoadInstrumentPeriods
import base.viewmodel.SnackBarViewModel

abstract class FundInstrumentFragment : RealtimeBaseFragment<PushFeedAdapter, ListHolderFragment>(), ChartFragment, ScreenTrackable {
    override lateinit var adapter: PushFeedAdapter

    override fun getViewModel(): SnackBarViewModel {
        return getInstrumentViewModel()
    }
    abstract fun getInstrumentViewModel(): CFBasedDetailViewModel

    /**
     * The app's PriceAlertManager from Koin, resolved on first access. Callers cast the value to
     * PriceAlertManager.
     */
    val bannerLazy: Lazy<Any?> = inject<PriceAlertManager>()


    /**
     * The notification is scheduled each time observeData runs, before any stream is observed.
     */
    override fun observeData() {
        val value = bannerLazy.value as PriceAlertManager
        value.scheduleNotification(10)
        // The observer kinds map to the streams: 0 instrument, 1 calrolin, 2 facts and 3
        // performance. InstrumentObserver turns kind 3 into ChartUpdateAction kind 0, the
        // performance chart.
        getInstrumentViewModel().instrument.observe(viewLifecycleOwner, LiveDataObserverWrapper(InstrumentObserver(0, this), 28))
        getInstrumentViewModel().calrolin.observe(viewLifecycleOwner, LiveDataObserverWrapper(InstrumentObserver(1, this), 28))
        getInstrumentViewModel().facts.observe(viewLifecycleOwner, LiveDataObserverWrapper(InstrumentObserver(2, this), 28))
        getInstrumentViewModel().performance.observe(viewLifecycleOwner, LiveDataObserverWrapper(InstrumentObserver(3, this), 28))
    }

    /**
     * The two launches are independent, so periods and details can finish in either order. Both
     * the long and the short period lists come from string resources and are passed unchanged.
     */
    override fun loadData(forceReload: Boolean) {
        super.loadData(forceReload)
        val periodsViewModel = getInstrumentViewModel()
        val id = instrument.baseData.id
        val longPeriods = resources.getStringArray(R.array.long_periods).toList()
        val shortPeriods = resources.getStringArray(R.array.short_periods).toList()
        periodsViewModel.viewModelScope.launch(block = LoadInstrumentPeriods(periodsViewModel, forceReload, id, longPeriods, shortPeriods))
        val viewModel = getInstrumentViewModel()
        viewModel.viewModelScope.launch(block = LoadInstrumentDetails(viewModel, forceReload, instrument.baseData.id))
    }

    /**
     * The shared flag is cleared before reloading, so a single setting of it causes one non-forced
     * reload and later resumes skip it.
     */
    override fun onResume() {
        super.onResume()
        if (ChartSettingsFragment.defaultFullscreen) {
            ChartSettingsFragment.defaultFullscreen = false
            loadData(false)
        }
    }

    /**
     * The field is kept because ChartUpdateAction reads the presenter through receiver.adapter.
     */
    override fun createAdapter(fragmentManager: FragmentActivity, recyclerView: RecyclerView): PushFeedAdapter {
        adapter = PushFeedAdapter(fragmentManager, this, viewLifecycleOwner.lifecycle, recyclerView)
        return adapter
    }

    /**
     * This is the same LiveData that InstrumentObserver kind 0 sets to the loaded instrument, so
     * the toolbar follows the current instrument.
     */
    override fun toolbarData(): LiveData<*> {
        return state
    }

    override fun toolbarColor(): Int {
        return R.color.white
    }

    override fun statusBarColor(): Int {
        return R.color.white
    }

    override fun navigationIcon(): Int {
        return R.drawable.ic_arrow_back
    }

    override fun isNavigationVisible(): Boolean {
        return true
    }

    override fun isCollapsible(): Boolean {
        return false
    }

    override fun toolbarGradientColor(): Int {
        return 2131100687
    }

    override fun secondaryGradientColor(): Int? {
        return null
    }
    /**
     * The bound reference is created once when the fragment is constructed, and footerAction hands
     * out that same function every time.
     */
    private val footerProvider: () -> Unit = DepotsLambda(this, 13)::invoke

    override fun footerAction(): () -> Unit {
        return footerProvider
    }

    override fun emptyValue(): String {
        return "-"
    }
}
