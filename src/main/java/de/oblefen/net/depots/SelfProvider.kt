/*
 * Supplies the given fragment as the viewModels owner; the index is never read.
 */
package de.oblefen.net.depots

class SelfProvider(val fragment: DepotEditFragment, val index: Int) :
	() -> DepotEditFragment {
	
	override fun invoke(): DepotEditFragment = fragment
}
