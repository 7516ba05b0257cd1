/*
 * Shows one analysis as a realtime list screen. onCreate reads the analysis from the arguments and
 * registers the fragment, createAdapter builds the list holder on the view lifecycle, loadData
 * starts the fetch of that analysis by id in the view model scope, and observeData routes the
 * analysis and share LiveData into AnalysisDetailLambda indexes 0 and 1. The `analysis` field must
 * be set in onCreate before loadData reads its id. The observers use `adapter`, which only
 * createAdapter sets.
 */
package analysis.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.analysis.AnalysisAdapter
import app.exchangerate.holder.ExchangeRateListHolder
import app.base.RealtimeBaseFragment
import app.inject.DependencyLambda
import app.base.InstrumentInfoProvider
import app.registry.FragmentRegistry
import base.viewmodel.SnackBarViewModel
import kotlinx.coroutines.launch
import de.oblefen.net.R
import de.oblefen.net.data.model.JsonAnalysis

class AnalysisDetailFragment : InstrumentInfoProvider, RealtimeBaseFragment<ExchangeRateListHolder,
        AnalysisAdapter>() {

    /**
     * Reading this before createAdapter runs throws UninitializedPropertyAccessException, and
     * AnalysisDetailLambda index 0 reads its presenter.
     */
    override lateinit var adapter: ExchangeRateListHolder

    lateinit var analysis: JsonAnalysis

    override var assetName: String = resourcesUtil.getString(R.string.analytics) + "_AnalysisDetailFragment"

    /**
     * Built on first access under a lock; AnalysisDetailLambda casts its value to InstrumentMapper
     * when it opens an instrument.
     */
    val instrumentViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLambda(this, 20))

    /**
     * The same instance is handed to the list holder, returned by getViewModel and observed, so
     * fetch results and snack bar messages share one view model.
     */
    private val detailViewModel: AnalysisDetailViewModel by viewModels(factoryProducer = { viewModelFactory })

    override fun createAdapter(activity: FragmentActivity, recyclerView: RecyclerView): ExchangeRateListHolder {
        // viewLifecycleOwner is only valid while the view exists, so createAdapter must run
        // between onCreateView and onDestroyView.
        val viewLifecycle = viewLifecycleOwner.lifecycle
        return ExchangeRateListHolder(activity, viewLifecycle, recyclerView, detailViewModel).also {
            adapter = it
        }
    }

    override fun getViewModel(): SnackBarViewModel {
        return detailViewModel
    }

    override fun loadData(forceRefresh: Boolean) {
        super.loadData(forceRefresh)
        val viewModel = detailViewModel
        val analysisId = analysis.id
        // forceRefresh reaches both the analysis and the share use case calls, and the result
        // arrives later through the analysis LiveData observed below.
        viewModel.viewModelScope.launch(block = FetchAnalysisDetailContinuation(viewModel, forceRefresh, analysisId))
    }

    override fun observeData() {
        // Observers are tied to the view lifecycle, so they stop with the view rather than with
        // the fragment.
        detailViewModel.analysis.observe(viewLifecycleOwner, Observer(AnalysisDetailLambda(this, 0)))
        detailViewModel.share.observe(viewLifecycleOwner, Observer(AnalysisDetailLambda(this, 1)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, a default JsonAnalysis is used, and its id is
        // what loadData then requests.
        analysis = arguments?.getParcelable<JsonAnalysis>(ARG_ANALYSIS_KEY) ?: JsonAnalysis()
        FragmentRegistry.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val activity = activity
        // The background color is applied only while the fragment is attached to an activity.
        if (activity != null) {
            view.setBackgroundColor(activity.getColor(R.color.graph_background_color))
        }
        return view
    }

    override fun tag() = "AnalysisDetailFragment"

    companion object {
        private const val ARG_ANALYSIS_KEY = "AnalysisDetailFragment.ARG_ANALYSIS_KEY"
    }
}
