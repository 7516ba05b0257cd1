/*
 * Pairs a list of fact rows with an integer instrument type.
 */
package de.oblefen.net.data.model.wrapper

data class FactWrapperListInstrumentType(
    val facts: List<FactWrapper>,
    val instrumentType: Int
)
