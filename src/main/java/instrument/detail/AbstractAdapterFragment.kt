package instrument.detail

import ui.listviewmodel.ProfileListViewModel

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.charts.ProfileListAdapter

abstract class AbstractAdapterFragment : BaseDetailInstrumentFragment<ProfileListViewModel, ProfileListAdapter>() {
    override lateinit var adapter: ProfileListViewModel

    /**
     * Stores the adapter as a side effect; the view lifecycle owner must exist, so this runs only
     * once the view is created.
     */
    override fun createAdapter(fragmentManager: FragmentActivity, recyclerView: RecyclerView): ProfileListViewModel {
        val lifecycle = viewLifecycleOwner.lifecycle
        adapter = ProfileListViewModel(fragmentManager, lifecycle, recyclerView)
        return adapter
    }
}
