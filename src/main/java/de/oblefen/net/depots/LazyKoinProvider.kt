package de.oblefen.net.depots

import repository.DepotInstrumentRepository
import shared.SimpleTypeConverter2
import util.DepotTypeResolver
import util.InstrumentTypeMapper

class LazyKoinProvider(val fragment: DepotEditFragment, val index: Int) :
	() -> Any {
	
	/**
	 * The index picks which Koin dependency is resolved. Any index other than 0, 1 or 2 yields
	 * SimpleTypeConverter2.
	 */
	override fun invoke(): Any = when (index) {
		0 -> fragment.getKoin().get<DepotTypeResolver>()
		1 -> fragment.getKoin().get<InstrumentTypeMapper>()
		2 -> fragment.getKoin().get<DepotInstrumentRepository>()
		else -> fragment.getKoin().get<SimpleTypeConverter2>()
	}
}
