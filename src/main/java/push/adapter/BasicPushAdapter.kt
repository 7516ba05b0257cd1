package push.adapter

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.charts.DividendCalendarAdapter
import app.charts.PushAwareAdapter

class BasicPushAdapter(
    fm: N_2,
    lifecycle: x_2,
    recyclerView: RecyclerView
) : DelegatingPushAdapter() {

    /**
     * Created once on first access and exposed only as the PushAwareAdapter type.
     */
    private val presenterLazy = lazy { DividendCalendarAdapter(fm, lifecycle, recyclerView) }

    override fun getPresenter(): PushAwareAdapter {
        return presenterLazy.value
    }
}
