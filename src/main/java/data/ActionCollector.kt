package data

import android.view.View
import app.search.SearchResultFragment
import de.oblefen.net.depots.DepotBaseFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a busy flag (ActiveRequestCounter.busyState) on a screen, chosen by kind: 2 the search
 * list's refresh indicator, any other kind the depot form's progress indicator.
 */
class ActionCollector(private val owner: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val busy = value as Boolean
        when (kind) {
            2 -> (owner as SearchResultFragment).binding?.refreshLayout?.isRefreshing = busy
            else -> (owner as DepotBaseFragment<*>).progressIndicator.visibility = if (busy) View.VISIBLE else View.GONE
        }
    }
}
