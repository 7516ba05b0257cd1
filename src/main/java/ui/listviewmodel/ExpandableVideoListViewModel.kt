package ui.listviewmodel

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.fragments.CommonShareCalrolinFragment
import app.navigation.InstanceFactory
import app.instrument.feed.ExpandableVideoController
import push.adapter.RtPushAdapter

class ExpandableVideoListViewModel(
        manager: N_2,
        shareFragment: CommonShareCalrolinFragment,
        owner: x_2,
        recyclerView: RecyclerView
) : RtPushAdapter() {
    /**
     * Created once, on the first presenter read. The getter casts it to ExpandableVideoController,
     * so any other type throws there.
     */
    private val content by lazy(InstanceFactory(manager, shareFragment, owner, recyclerView, 4))
    override fun getPresenter(): ExpandableVideoController =
        content as ExpandableVideoController
}
