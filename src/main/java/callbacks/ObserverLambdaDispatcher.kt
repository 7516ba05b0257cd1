package callbacks

import app.actions.ActionInvoker
import app.fragments.BalancesFragment
import app.fragments.VideoListFragment
import de.oblefen.net.data.model.wrapper.FactListWrapper

/**
 * List observers of the share tabs, chosen by [kind]: 14 shows the loaded balances (years reset
 * to the latest), 24 shows the loaded videos through ActionInvoker 11 (the first page under its
 * header, later pages appended). Each then updates the tab's info box.
 */
class ObserverLambdaDispatcher(private val fragment: Any, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            14 -> with(fragment as BalancesFragment) {
                val balances = value as List<FactListWrapper>
                updateVisibleView {
                    adapter.getPresenter().setFacts(balances, true)
                    onDataLoaded()
                }
            }
            24 -> with(fragment as VideoListFragment) {
                updateVisibleView {
                    ActionInvoker(11, this, value)()
                    onDataLoaded()
                }
            }
            else -> throw IllegalArgumentException("ObserverLambdaDispatcher: unknown kind $kind")
        }
    }
}
