package crypto.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.exchangerate.overview.InstrumentListViewModel

/**
 * Mode 0 gives the factory of the list's view model; any other mode loads the list of the
 * fragment's quote currency with a forced refresh (the pull-to-refresh action).
 */
class FragmentAddListener(private val fragment: BaseSearchFragment, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                InstrumentListViewModel() as T
        }
        else -> fragment.loadData(true)
    }
}
