/*
 * A base for fragments whose data loads once when their view is created and again on resume if the
 * last load is over a minute old, while the refresh hook forces a reload. Subclasses supply the
 * binding, which is cleared when the view is destroyed. The snackbar shows the injected
 * SolreMexViewModel's snackBarText.
 */
package de.oblefen.net.solremex

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import b1.ViewBinding
import data.DataLoader
import data.RefreshableFragment
import de.oblefen.net.NavigationBaseActivity
import extensions.showSnackBar
import p4.a
import org.koin.core.component.inject
import java.util.Date
import com.google.android.material.snackbar.Snackbar

abstract class SolreMexBaseFragment<T : ViewBinding> : RefreshableFragment(), DataLoader {

    abstract var binding: T?

    private var lastLoadedStamp = 0L

    val viewModel : SolreMexViewModel by inject()
    private val refreshTimeInMs = 60000
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    /**
     * Forces an update, unlike the loads on view creation and on resume, which pass false.
     */
    override var getLoadDataFun: () -> Unit = { loadData(true) }


    override fun observeData() {}

    /**
     * lastLoadedStamp starts at 0, so the first check reloads; after a load at 100000 ms, a resume
     * at 150000 skips (100000 < 90000 is false) and one at 170000 reloads.
     */
    private fun refreshDataIfOld() {
        if (lastLoadedStamp < Date().time - refreshTimeInMs) {
            loadData(false)
        }
    }

    private fun setupSnackBar() {
        val viewModel = viewModel
        view?.let {
            it.showSnackBar(this, viewModel.snackBarText, { s -> configureSnackBar(s) }, false)
        }
    }

    override fun loadData(forceUpdate: Boolean) {
        lastLoadedStamp = Date().time
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        if (activity is NavigationBaseActivity && !isHidden) {
            (parentFragment)?.let { (activity as NavigationBaseActivity).onFragmentShown(it) }
            refreshDataIfOld()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        setupSnackBar()
        loadData(false)
    }

    companion object {
        /** Lets the snackbar's message use up to three lines. */
        @JvmStatic
        fun configureSnackBar(s: Snackbar) {
            s.a(3)
        }
    }
}
