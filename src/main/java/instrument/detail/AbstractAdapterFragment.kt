package instrument.detail

import adapter.AdapterDelegationInterface

import androidx.fragment.app.N_2
import androidx.recyclerview.widget.RecyclerView

import fragmentadapter.FragmentListAdapter

import viewmodel.ListViewModel

abstract class AbstractAdapterFragment : RecyclerAdapterFragment<FragmentListAdapter, ListViewModel>() {
    override lateinit var adapter: FragmentListAdapter

    /**
     * Stores the adapter as a side effect; throws if there is no view lifecycle owner or it has no
     * registry.
     */
    override fun createAdapter(fragmentManager: N_2, recyclerView: RecyclerView): AdapterDelegationInterface {
        val lifecycle = viewLifecycleOwner.lifecycle
        adapter = FragmentListAdapter(fragmentManager, lifecycle, recyclerView)
        return adapter
    }
}
