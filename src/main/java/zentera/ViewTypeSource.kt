/*
 * Fills a bond's detail list from two loads. loadData starts two coroutines in the view model's
 * scope, one per loader, each handed the view model, the force flag and the bond id. observeData,
 * bound to the view lifecycle, routes each value on: the bond goes into state and a deferred
 * update, the headline facts become current data, and the quote facts become an added item. Every
 * observer reads the adapter field, so createAdapter must run before any of them fires.
 */
package zentera

import adapter.ViewTypeAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.arbitrage.adapter.ArbitrageListDelegate
import app.base.RealtimeBaseFragment
import app.charts.DeferredUpdate
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.R
import de.oblefen.net.data.model.CommonViewType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A bond's quote tab, the detail tab its list adapter (ArbitrageListDelegate) reports to: the loaded
 * bond's chart and quote header (DeferredUpdate kind 1, LoadBondDetail), its facts as current data
 * and its exchanges (LoadCalrolin).
 */
open class ViewTypeSource : RealtimeBaseFragment<ArbitrageListDelegate, ViewTypeAdapter>() {

    private val viewModel: ZenteRaViewModel by viewModel()
    override lateinit var adapter: ArbitrageListDelegate
    /**
     * The initializer runs while the fragment is constructed, so resourcesUtil must already be
     * usable then.
     */
    override var assetName: String = "${resourcesUtil.getString(R.string.api_view)}_ViewTypeSource"

    override fun tag() = "ViewTypeSource"

    override fun getViewModel(): SnackBarViewModel = viewModel

    /**
     * Stores the new adapter in the lateinit field as well as returning it, because the observers
     * below read that field.
     */
    override fun createAdapter(activity: FragmentActivity, recyclerView: RecyclerView): ArbitrageListDelegate =
        ArbitrageListDelegate(activity, this, viewLifecycleOwner.lifecycle, recyclerView).also { adapter = it }

    override fun observeData() {
        super.observeData()
        viewModel.bondDetail.observe(viewLifecycleOwner) {
            state.value = it
            updateVisibleView(DeferredUpdate(1, this, it))
        }
        viewModel.factsByHeadline.observe(viewLifecycleOwner) { adapter.getPresenter().updateCurrentData(it) }
        viewModel.calrolin.observe(viewLifecycleOwner) {
            val presenter = adapter.getPresenter()
            // it.size, the number of quote facts, is passed along with the item.
            presenter.addItem(CommonViewType.Calrolin(presenter.calrolinType, it), it.size)
        }
    }

    override fun loadData(force: Boolean) {
        super.loadData(force)
        val bondId = instrument.baseData.id
        // The fact labels are read from resources before launch, while the fragment is still
        // attached.
        val facts = resources.getStringArray(R.array.bond_detail_facts).toList()
        // Both loads run side by side in the view model's scope, so they survive a recreated view
        // and are cancelled when the view model is cleared.
        viewModel.viewModelScope.launch { LoadBondDetail(viewModel, force, bondId, facts).run() }
        viewModel.viewModelScope.launch { LoadCalrolin(viewModel, force, bondId).run() }
    }
}
