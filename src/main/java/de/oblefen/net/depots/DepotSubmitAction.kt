/*
 * Runs one of the depot edit screen's actions and returns its result cast to T. Variants 0 and 1
 * both return Gf.d_2.x for the fragment. Any other variant copies the type of the depot named in
 * the dropdown into the view model and then submits.
 */
package de.oblefen.net.depots

import de.oblefen.net.data.model.Depot

/* Callback of the depot edit screen; [variant] selects which action runs. */
class DepotSubmitAction<T>(@JvmField val fragment: DepotEditFragment, @JvmField val variant: Int) : () -> T {

    /**
     * The cast is unchecked, so the submit branch yields Unit whatever T is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = act() as T

    private fun act(): Any? {
        val depotEditFragment = this.fragment
        when (variant) {
            0 -> return Gf.d_2.x(depotEditFragment)
            1 -> return Gf.d_2.x(depotEditFragment)
            else -> {
                val enteredName = depotEditFragment.binding?.depotDropdown?.text.toString()
                val adapter = depotEditFragment.binding?.depotDropdown?.adapter
                if (adapter != null) {
                    // Take over the type of the depot whose name was entered
                    var index = 0
                    // Every entry is scanned without stopping, so the last depot with a matching
                    // name sets the type; with no match the type stays unchanged.
                    while (index < adapter.count) {
                        if (adapter.getItem(index) is Depot) {
                            val depot = adapter.getItem(index) as Depot
                            if (depot.name == enteredName) {
                                depotEditFragment.depotViewModel.setDepotType(depot.type)
                            }
                        }
                        index++
                    }
                }
                depotEditFragment.depotViewModel.onSubmitClick()
                return Unit
            }
        }
    }
}
