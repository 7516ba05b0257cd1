/*
 * Describes one ad by its codes, ids, URL and sizes; every field defaults to empty.
 */
package de.oblefen.net.data.model.wrapper

data class PellerixAdWrapper(
    val inventoryCode: String = "",
    val contId: String = "",
    val contentAdUrl: String = "",
    val sizes: List<List<Int>> = emptyList(),
    val placementId: String = "",
    val adUnitId: String = "",
    val configId: String = ""
)
