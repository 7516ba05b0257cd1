package app.commodity

import de.oblefen.net.R

/**
 * When invoked, it shows the facts in the fragment's presenter, with titles from a string array
 * read on each call.
 */
class CommodityFactsAction(private val fragment: CommodityCalrolinFragment,
                           private val facts: List<*>) : () -> Unit {

    override fun invoke() {
        fragment.adapter.getPresenter().showFacts(
                list = facts,
                titleIds = fragment.resources.getStringArray(R.array.AgEinzugsbereichOfArray)
                .toList()
        )
    }
}
