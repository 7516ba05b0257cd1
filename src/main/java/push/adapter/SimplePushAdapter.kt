package push.adapter

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.charts.SimpleListAdapter

class SimplePushAdapter(
    fm: N_2,
    lifecycle: x_2, recyclerView: RecyclerView
) : DelegatingPushAdapter() {

    /**
     * Created on first access and reused for every delegated adapter call.
     */
    private val presenterLazy = lazy { SimpleListAdapter(fm, lifecycle, recyclerView) }

    override fun getPresenter(): SimpleListAdapter {
        return presenterLazy.value
    }
}
