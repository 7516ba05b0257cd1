/*
 * Lists an instrument's balances using a ShareDetailViewModel reached through viewModelLazy.
 * createAdapter stores the list adapter, and loadData starts a BalanceLoadTask in the view model's
 * scope for the current instrument id. observeData binds the view model's balances to the view
 * lifecycle, and onDataLoaded pushes info box text into the stored adapter, so createAdapter must
 * run first.
 */
package app.fragments

import ui.listviewmodel.BalancesEstimatesListViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.serialization2.ActionFunction0
import callbacks.ObserverLambdaDispatcher
import com.bumptech.glide.c_2
import coroutine.dispatch.CoroutineLauncher
import infobox.BalancesInfoBoxViewHolder
import lazyviewmodel.LazyViewModel
import listfragments.BaseListFragment
import observers.FunctionObserver
import app.arbitrage.index.ProviderLambda
import app.arbitrage.index.ViewModelOwnerLambda
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.R

class BalancesFragment : BaseListFragment<BalancesEstimatesListViewModel, BalancesInfoBoxViewHolder>() {

    /**
     * Assigned only in createAdapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var adapter: BalancesEstimatesListViewModel
    private val viewModelLazy: LazyViewModel<ShareDetailViewModel>
    override var assetName: String

    override fun getViewModel(): SnackBarViewModel = this.viewModelLazy.value

    init {
        val factoryProducer = ActionFunction0(this, 18)
        val ownerProducer = ProviderLambda(this, 28)
        // The store and extras producers below are both built from this one owner object.
        val owner = c_2.D(LazyThreadSafetyMode.NONE, ProviderLambda(ownerProducer, 29))
        val viewModelClass = ShareDetailViewModel::class
        val storeProducer = ViewModelOwnerLambda(owner, 22)
        val extrasProducer = ViewModelOwnerLambda(owner, 23)
        @Suppress("UNCHECKED_CAST")
        this.viewModelLazy = LazyViewModel(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer as () -> ViewModelProvider.Factory, extrasProducer as () -> CreationExtras)
        // The resource string plus a fixed suffix keeps this name distinct from
        // VideoListFragment's, which starts from the same resource.
        this.assetName = resourcesUtil.getString(R.string.s5_string_040a) + "_BalancesFragment"
    }

    override fun createAdapter(activity: FragmentActivity, recyclerView: RecyclerView): BalancesEstimatesListViewModel {
        // viewLifecycleOwner throws if the fragment has no view, so this must run while the view
        // exists.
        val viewLifecycle = viewLifecycleOwner
        val lifecycleOwner = viewLifecycle.lifecycle
        val created = BalancesEstimatesListViewModel(activity, this, lifecycleOwner, recyclerView)
        this.adapter = created
        return created
    }

    override fun loadData(z: Boolean) {
        val cashRegisterViewModel: ShareDetailViewModel = this.viewModelLazy.value
        val id: Int = instrument.baseData.id
        // The task gets the load flag and the instrument id; coroutines in viewModelScope are
        // cancelled when the view model is cleared.
        CoroutineLauncher.launch(cashRegisterViewModel.viewModelScope, null, null, BalanceLoadTask(cashRegisterViewModel, z, id, null), 3)
    }

    override fun observeData() {
        val cashRegisterViewModel: ShareDetailViewModel = this.viewModelLazy.value
        cashRegisterViewModel.balances.observe(viewLifecycleOwner, FunctionObserver(ObserverLambdaDispatcher(this, 14), 6))
    }

    override fun onDataLoaded() {
        // The info box is only updated when its text span is visible; otherwise the holder keeps
        // its previous title and text.
        if (getInfoBoxTextSpan().visible) {
            adapter.getInfoBoxHolder().setTitle(getInfoBoxTextSpan().title())
            adapter.getInfoBoxHolder().setText(getInfoBoxTextSpan().text())
        }
    }

    override fun tag(): String {
        return "BalancesFragment"
    }
}
