package de.oblefen.net.depots

import app.account.UserManager
import app.actions.DateFormatter
import app.actions.InstrumentService
import app.navigation.FragmentStackManager

class LazyKoinProvider<T>(val fragment: DepotEditFragment, val index: Int) :
	() -> T {
	
	/**
	 * The index picks which Koin dependency is resolved: 0 the date formatter, 1 the navigation, 2
	 * the user manager; any other index yields the instrument service (type titles and mapping).
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(): T = when (index) {
		0 -> fragment.getKoin().get<DateFormatter>()
		1 -> fragment.getKoin().get<FragmentStackManager>()
		2 -> fragment.getKoin().get<UserManager>()
		else -> fragment.getKoin().get<InstrumentService>()
	} as T
}
