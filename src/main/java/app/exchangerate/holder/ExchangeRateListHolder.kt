/*
 * Wraps an AnalysisAdapter as the presenter that DelegatingPushAdapter delegates to, and builds it
 * only once, on the first request.
 */
package app.exchangerate.holder

import analysis.detail.AnalysisDetailViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.analysis.AnalysisAdapter
import push.adapter.DelegatingPushAdapter

class ExchangeRateListHolder(activity: FragmentActivity, lifecycleOwner: Lifecycle, recyclerView: RecyclerView, listener: AnalysisDetailViewModel) :
    DelegatingPushAdapter() {

    /**
     * The lambda holds the constructor arguments until the first getPresenter call creates the
     * adapter; later calls get the same instance.
     */
    private val viewModel = lazy { AnalysisAdapter(activity, lifecycleOwner, recyclerView, listener) }

    override fun getPresenter(): AnalysisAdapter = viewModel.value
}
