/*
 * Base for fragments backed by a view binding that load data and show a snack bar from their view
 * model. onViewCreated runs observeData first, then shows the view model's snackBarText when a
 * viewModel exists, then calls loadData(false). Subclasses supply binding, viewModel and these two
 * hooks. onResume records a height read from the binding. onHiddenChanged uses that height to post
 * a DepotUiRunnable on the main thread, but only when the fragment becomes visible again after a
 * positive height was recorded.
 */
package app.brokerage

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import data.DataLoader
import data.RefreshableFragment
import de.oblefen.net.data.local.room.dao.LambdaDispatcher
import de.oblefen.net.depots.DepotUiRunnable
import extensions.showSnackBar
import tracking.TrackingParams
import base.viewmodel.SnackBarViewModel

abstract class BaseBindingFragment<T : b1.ViewBinding> : RefreshableFragment(), DataLoader {
    val handler = Handler(Looper.getMainLooper())
    var viewHeight = 0
    /**
     * The default load callback always asks for a non-forced load.
     */
    override var getLoadDataFun: () -> Unit = { loadData(false) }

    abstract val viewModel: SnackBarViewModel?
    override var trackingInfo: TrackingParams? = TrackingParams(
        mapOf("suffix" to "ovb")
    )

    abstract var binding: T?

    override fun onDestroyView() {
        super.onDestroyView()
        // Subclasses assign binding in onCreateView, so clearing it here keeps the destroyed view
        // from being held until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        viewModel?.let {
            this.view?.apply {
                showSnackBar(
                    this@BaseBindingFragment,
                    it.snackBarText,
                    LambdaDispatcher(29),
                    false
                )
            }
        }
        loadData(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not() && viewHeight > 0) handler.post(DepotUiRunnable(this, 19))
    }

    override fun onResume() {
        super.onResume()
        // height of the binding's root view
        viewHeight = (binding as c0.o_2?)?.e?.height ?: 0
    }
}
