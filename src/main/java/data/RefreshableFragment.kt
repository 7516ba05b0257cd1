/*
 * Base for fragments that reload on a swipe-to-refresh gesture. onViewCreated registers the
 * fragment as refresh listener and starts a job that mirrors a shared busy state onto the
 * indicator; onDestroyView cancels that job and detaches the listener. A swipe runs
 * getLoadDataFun, force-reloads resumed child LoadDataFragments, then tracks the screen.
 */
package data

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.ActiveRequestCounter
import app.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class RefreshableFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    private var loadingJob: Job? = null

    private val requestLoadingUtil: ActiveRequestCounter by inject()

    /**
     * Does nothing by default; subclasses replace it to reload their own data on a swipe.
     */
    open var getLoadDataFun: () -> Unit = {}

    abstract val swipeRefreshLayout: SwipeRefreshLayout?

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the collector started in onViewCreated so it no longer updates this view's layout.
        loadingJob?.cancel()
        swipeRefreshLayout?.setOnRefreshListener(null)
    }

    /** Stops the refresh indicator once a screen's list is shown. */
    fun hideLoading() {
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun onRefresh() {
        getLoadDataFun()
        // Children that are not resumed are skipped; each resumed LoadDataFragment child reloads
        // with isForceLoad set to true.
        childFragmentManager.fragments
            .filterIsInstance<LoadDataFragment>()
            .filter { (it as Fragment).isResumed }
            .forEach { it.loadData(isForceLoad = true) }
        trackScreen()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The local copy lets the coroutine keep the layout from view creation rather than reading
        // the property again.
        val swipeRefreshLayout = this.swipeRefreshLayout
        swipeRefreshLayout?.setOnRefreshListener(this)
        // Mirrors the shared request loading state on the refresh indicator
        loadingJob = GlobalScope.launch(Dispatchers.Main) {
            with(requestLoadingUtil) {
                busyState
                    .collect { swipeRefreshLayout?.isRefreshing = it as Boolean }
            }
        }
    }
}
