/*
 * Pairs a group name with a list position; unlike the other models it has no JSON or Parcelable
 * mapping.
 */
package de.oblefen.net.data.model

data class InstrumentGroupHeader(
    val listPosition: Int,
    val instrumentGroupName: String
)
