package de.oblefen.net.push

import de.oblefen.net.push.data.model.PushRequestItem

/**
 * Provides functions to retrieve room items and build requests based on room data.
 */
interface IRoomManager {

    /**
     * Creates a push request item.
     *
     * @param pushIdentifier                    the push identifier's security id.
     * @param currency                          the push identifier's currency.
     * @param multiplier                          the multiplier of the push value
     * @param divider                          the divider of the push value
     * @return                                  the request item instance.
     */
    fun createRequestItem(pushIdentifier: String, currency: String?, multiplier: Double, divider: Double): PushRequestItem?

    /**
     * Retrieves the request item of the given room.
     *
     * @param roomName                          the name of the room.
     * @return                                  the request item.
     */
    fun getRequestItem(roomName: String): PushRequestItem?

    /**
     * Retrieves the room name for the given push identifier and currency.
     *
     * @param pushIdentifier                    the push identifier's security id.
     * @param currency                          the push identifier's currency.
     * @return                                  the room name.
     */
    fun getRoomName(pushIdentifier: String, currency: String?) : String

    /**
     * Retrieves the state of a request item based on a given room id.
     *
     * @param roomId                            the id of the room.
     * @return                                  the request item (online) state.
     */
    fun getRoomState(roomId: Long?): Boolean?

    /**
     * Retrieves all room items that match a request item's flag of successful registration, or not.
     *
     * @param registeredState                   define if the request should return items that are registered or not.
     * @return                                  the list of request items that match the given state.
     */
    fun getRoomsByRegisteredState(registeredState: Boolean): List<PushRequestItem>

    /**
     * Sets the state of a request item based on a given room id.
     *
     * @param roomId                            the id of the room
     * @param active                            whether the room is active
     */
    fun setRoomState(roomId: Long, active: Boolean)

    /**
     * Resets all request items.
     */
    fun reset()

    /**
     * Resets the state of all rooms.
     */
    fun resetAllRoomStates()

    /**
     * Resolves the given room id.
     */
    fun resolveRoomId(roomId: Long): String?
}
