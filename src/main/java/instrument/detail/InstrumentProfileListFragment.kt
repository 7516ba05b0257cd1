package instrument.detail

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.charts.ProfileListAdapter
import ui.listviewmodel.ProfileListViewModel

/** A detail tab that lists an instrument's profile facts. */
abstract class InstrumentProfileListFragment : BaseDetailInstrumentFragment<ProfileListViewModel, ProfileListAdapter>() {
    final override lateinit var adapter: ProfileListViewModel

    final override fun createAdapter(activity: FragmentActivity, recyclerView: RecyclerView): ProfileListViewModel {
        // The adapter is built against the view's lifecycle, so this runs only once the view exists.
        val lifecycleOwner = viewLifecycleOwner.lifecycle
        return ProfileListViewModel(activity, lifecycleOwner, recyclerView).also { adapter = it }
    }
}
