/*
 * Declares short names for the result, list, LiveData and event types used across the data layer.
 * Each alias is only another name for the type on its right, so a value moves freely between an
 * alias and its expanded type.
 */
package de.oblefen.net.data.typealiases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.oblefen.net.data.model.DepotExchanges
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.wrapper.JsonAnalysisWrapper
import de.oblefen.net.finapi.DepotManager

// Result
typealias StringResult = kotlin.Result<String>
typealias CaptchaImage = ByteArray

// List
typealias DepotInstrumentList = List<DepotInstrument>
typealias StringList = List<String>

// LiveData
typealias DepotInstrumentListLiveData = LiveData<List<DepotInstrument>>
typealias DepotInstrumentLiveData = LiveData<DepotInstrument>
typealias DepotExchangesLiveData = LiveData<DepotExchanges>
typealias DepotEntryInstrumentListMapLiveData = LiveData<Map<DepotManager.DepotEntry, List<DepotInstrument>>>

//List
typealias AnalysisListLiveData = LiveData<List<JsonAnalysisWrapper>>
/**
 * Values in this map may be null, so a reader must handle a key that is present but has no
 * analysis.
 */
typealias AnalysisMapLiveData = LiveData<Map<Int, JsonAnalysisWrapper?>>

// MutableLiveData<Event>
typealias StringEvent = String
typealias StringMutableEventLiveData = MutableLiveData<StringEvent>

typealias IntList = List<Int>
