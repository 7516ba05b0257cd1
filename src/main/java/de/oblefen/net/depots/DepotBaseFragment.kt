/*
 * Serves as a base for depot bottom sheets. It resolves a request counter and a biometric helper
 * lazily through DepotDependencyProvider2, and takes the auth view model and input method manager
 * from the host activity in onViewCreated. startDepotCollection launches a coroutine that collects
 * the counter's busyState, and onDestroyView cancels it. Subclasses read these dependencies only
 * after onViewCreated has run.
 */
package de.oblefen.net.depots

import app.account.AuthViewModel
import app.actions.ActiveRequestCounter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import b1.ViewBinding
import app.loading.LiveDataObserver
import app.biometric.BiometricHelper
import com.google.android.material.progressindicator.CircularProgressIndicator
import data.ActionCollector
import extensions.getDepotViewModel
import app.etf.fragments.CallbackDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class DepotBaseFragment<T: ViewBinding> : BaseDepotBottomSheetFragment<T>() {

    abstract val progressIndicator: CircularProgressIndicator

    /**
     * Null until startDepotCollection runs; onDestroyView cancels whatever job it holds.
     */
    private var job: Job? = null

    /**
     * Provider kind 0 resolves ActiveRequestCounter, and SYNCHRONIZED lets concurrent first reads
     * resolve it only once.
     */
    private val depotViewModelLazy: Lazy<Any> =
        lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            DepotDependencyProvider2(this, 0)
        )
    /**
     * The cast holds because provider kind 0 returns an ActiveRequestCounter.
     */
    private val depotViewModel: ActiveRequestCounter
        get() = depotViewModelLazy.value as ActiveRequestCounter

    /**
     * Provider kind 1 falls into the provider's else branch, which resolves BiometricHelper.
     */
    private val biometricUtilLazy: Lazy<Any> =
        lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            DepotDependencyProvider2(this, 1)
        )
    val biometricUtil: BiometricHelper
        get() = biometricUtilLazy.value as BiometricHelper

    private lateinit var inputMethodManager: InputMethodManager

    /** The input method manager, under the name the logged-out callback uses. */
    val imm: InputMethodManager get() = inputMethodManager
    private lateinit var authViewModel: AuthViewModel

    fun startDepotCollection() {
        // GlobalScope is not bound to the fragment lifecycle, so the collection runs until
        // onDestroyView cancels the job. Dispatchers.Main runs the collector on the UI thread.
        job = GlobalScope.launch(Dispatchers.Main) {
            this@DepotBaseFragment.depotViewModel.busyState.collect(ActionCollector(this@DepotBaseFragment, 3))
        }
    }

    open fun observeData() {
        // Needs onViewCreated to have assigned authViewModel first; an earlier call throws on the
        // uninitialized lateinit.
        authViewModel.loggedOut.observe(viewLifecycleOwner, LiveDataObserver(CallbackDispatcher(this@DepotBaseFragment, 20), 24))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity both lateinit fields stay unassigned, and later reads of
        // viewModel, imm or observeData throw.
        activity?.let {
            authViewModel = it.getDepotViewModel()
            inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
        }
    }

    override val viewModel: AuthViewModel
        get() = authViewModel
}
