/*
 * Mutable holder of a room's name, id and registered flag, all nullable.
 */
package de.oblefen.net.push.data.model

data class RoomRegistration(
    var registered: Boolean? = null,
    var roomName: String? = null,
    var roomId: Long? = null
)
