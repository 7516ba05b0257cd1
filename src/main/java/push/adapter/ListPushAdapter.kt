package push.adapter

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.charts.NewsListAdapter
import instrument.detail.CallbackDetailFragment

class ListPushAdapter(
    fm: N_2,
    lifecycle: x_2,
    recyclerView: RecyclerView,
    invoker: CallbackDetailFragment
) : DelegatingPushAdapter() {


    /**
     * Created on the first getPresenter() call, which passes invoker to NewsListAdapter, and the
     * same presenter serves all later calls.
     */
    private val presenterLazy = lazy { NewsListAdapter(fm, lifecycle, recyclerView, invoker) }

    override fun getPresenter(): NewsListAdapter {
        return presenterLazy.value
    }
}
