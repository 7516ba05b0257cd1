package ui.listviewmodel

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.instrument.feed.FactSignalsAdapter
import news.detail2.DetailInstanceProvider
import push.adapter.DelegatingPushAdapter

class FactSignalsListViewModel(manager: N_2,
                     owner: x_2,
                     recyclerView: RecyclerView) : DelegatingPushAdapter() {
    /**
     * Instance is created on the first presenter read and reused. A wrong type fails in the cast.
     */
    private val content by lazy(DetailInstanceProvider(manager, owner, recyclerView, 6))
    override fun getPresenter(): FactSignalsAdapter =
        content as FactSignalsAdapter
}
