/*
 * Filters BaseSearchFragment rows in two passes, then hands the result to the fragment's
 * visible-view update and closes one active request on loadingState. The first pass applies only
 * without a header and keeps viewType 1 rows. The second pass applies to a non-empty query and
 * keeps viewType 0 rows plus rows whose base-data name contains the query in any letter case.
 */
package crypto.fragments

import app.actions.ActionInvoker
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import kotlin.jvm.internal.Ref

class FilterInstrumentsCoroutine(
    private val items: List<Any?>,
    private val fragment: BaseSearchFragment,
    private val query: String
) {
    fun filter() {
        // Every element is cast to InstrumentGroupWrapper, so an element of any other type throws
        // ClassCastException.
        val filteredItems =
            if (!fragment.withHeader) items.filter {
                (it as InstrumentGroupWrapper).viewType == 1
            } else items

        // With query "bit", a viewType 0 row is kept, "Bitcoin" is kept, "Ether" is dropped, and a
        // row with a null instrument, base data or name is dropped.
        val filteredItems2 = if (query.length > 0) {
            filteredItems.filter {
                it as InstrumentGroupWrapper
                if (it.viewType != 0) {
                    val instrument = it.instrument ?: return@filter false
                    val baseData = instrument.baseData ?: return@filter false
                    val name = baseData.name ?: return@filter false

                    return@filter name.contains(query, ignoreCase = true)

                }
                return@filter true
            }
        } else filteredItems

        // The visible-view update receives the filtered list through a shared reference
        @Suppress("UNCHECKED_CAST")
        fragment.updateVisibleView(
            ActionInvoker(4, fragment, Ref.ObjectRef<List<Any?>>().also { it.element = filteredItems2 }) as () -> Unit
        )

        // Pairs with the trackRequest(true) call in BaseSearchFragment.onResume.
        fragment.loadingState.trackRequest(false)
    }
}
