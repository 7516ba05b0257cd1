/*
 * Lazily creates the presenter through a DetailInstanceProvider on first request and exposes it to
 * DelegatingPushAdapter.
 */
package ui.listviewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.analysis.AnalysisAdapter
import news.detail2.DetailInstanceProvider
import push.adapter.DelegatingPushAdapter

class AnalysisListViewModel(
        manager: FragmentActivity,
        owner: Lifecycle,
        recyclerView: RecyclerView
) : DelegatingPushAdapter() {
    private val content by lazy(DetailInstanceProvider(manager, owner, recyclerView, 2))
    /**
     * Casts to AnalysisAdapter; a provider result of any other type throws ClassCastException.
     */
    override fun getPresenter(): AnalysisAdapter =
        content as AnalysisAdapter
}
