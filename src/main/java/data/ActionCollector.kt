package data

import android.view.View
import app.search.SearchResultFragment
import de.oblefen.net.depots.DepotBaseFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the shared busy state of the running requests on a screen, chosen by [kind]: 3 is a depot
 * sheet (DepotBaseFragment), whose progress indicator is shown while requests run; 2 is the search
 * list (SearchResultFragment), whose refresh indicator turns while requests run.
 */
class ActionCollector(private val owner: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val busy = value == true
        if (kind == 3) {
            (owner as DepotBaseFragment<*>).progressIndicator.visibility = if (busy) View.VISIBLE else View.GONE
        } else if (kind == 2) {
            (owner as SearchResultFragment).binding?.refreshLayout?.isRefreshing = busy
        }
    }
}
