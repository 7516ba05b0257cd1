package loader

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelFactories

/** The depot detail pages' view model factory (DepotLoadAction kind 0). */
object DepotLoader {
    @JvmStatic
    fun load(fragment: Fragment): ViewModelProvider.Factory = ViewModelFactories.create(fragment)
}
