/*
 * A deferred action that, when invoked, hands a list of facts to the commodity fragment's
 * presenter, titled by a string array resource; CommodityCalrolinFragment passes one to
 * updateVisibleView for each error-stream emission.
 */
package app.commodity

import de.oblefen.net.R
import de.oblefen.net.data.model.wrapper.FactWrapper

class CommodityFactsAction(private val fragment: CommodityCalrolinFragment,
                           private val facts: List<*>) : () -> Unit {

    /** The same action; [kind] names the call site only. */
    constructor(fragment: CommodityCalrolinFragment, facts: List<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : this(fragment, facts)

    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        fragment.adapter.getPresenter().updateCurrentData(
                facts = facts as List<FactWrapper>,
                titles = fragment.resources.getStringArray(R.array.AgEinzugsbereichOfArray)
                .toList()
        )
    }
}
