/*
 * Observer body with two modes. Mode 0 stores each instrument list in items and subscribes mode 1
 * to the parent's search text; mode 1 filters the stored items with each new text.
 */
package crypto.fragments

import commodity.LiveDataObserverWrapper

class SearchDataFunction(
    private val fragment: BaseSearchFragment,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?) = when (mode) {
        0 -> {
            val items = p1 as List<*>
            val host = fragment
            host.items = items
            val parent = BaseSearchFragment.findSearchParent(host)
            // Without a CryptoMainFragment ancestor, no search observer is added, and the items
            // are only stored.
            parent?.searchTextLiveData?.observe(host.viewLifecycleOwner, LiveDataObserverWrapper(SearchDataFunction(host, 1), 4));
            Unit
        }

        else -> {
            val searchValue = p1 as String?
            fragment.searchData(
                searchValue!!,
                fragment.items
            )
        }
    }

}
