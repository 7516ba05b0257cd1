package de.oblefen.net.push

import de.oblefen.net.push.data.model.Expression
import de.oblefen.net.push.data.model.Payload
import de.oblefen.net.push.data.model.PushRequestItem
import de.oblefen.net.push.data.model.RoomRegistration
import de.oblefen.net.push.data.model.Templates
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Manages the join and leave functionalities of rooms to access
 * full room quotes
 */
class RoomManager : IRoomManager {

    /**
     * Returns an unstored, unregistered registration whose id is the current time in milliseconds,
     * raised to one above the largest stored id if needed. Example: now 1000 with stored ids 500
     * and 1200 gives 1201.
     */
    @Synchronized
    private fun getNextAvailableRoomId(roomName: String): RoomRegistration {
        // get current time in milliseconds
        var nextAvailableId = System.currentTimeMillis()
        if (rooms.isNotEmpty()) {
            // get all rooms
            val roomList = Collections.list(rooms.elements())
            val roomIds = arrayListOf<Long>()

            // collect room-id's
            for (registration in roomList) {
                // Registrations without an id are left out of the comparison.
                registration.roomId?.toLong()?.let { roomIds.add(it) }
            }


            // With no stored ids the current time is used unchanged.
            if (roomIds.isNotEmpty()) {
                // sort room-id's in ascending order
                roomIds.sort()

                // get last room-id of measured rooms
                val lastId = roomIds.last().toLong()

                // check if current-room-id is bigger than the last known
                while (nextAvailableId <= lastId) {
                    // increment the room-id until we found a free one
                    nextAvailableId++
                }
            }
        }
        return RoomRegistration(registered = false, roomName = roomName, roomId = nextAvailableId)
    }

    /**
     * Linear scan over all registrations that returns the first match. A null argument matches
     * only a registration whose id is null.
     */
    private fun getRoomId(roomId: Long?): RoomRegistration? {
        val roomList = Collections.list(rooms.elements())
        return roomList.find { it.roomId == roomId }
    }

    override fun createRequestItem(
        pushIdentifier: String,
        currency: String?,
        multiplier: Double,
        divider: Double
    ): PushRequestItem? {
        // A cached request is reused only when both maps hold the name. Otherwise a new id is
        // created and replaces any older registration under that name.
        val roomName = getRoomName(pushIdentifier, currency)

        // search if room was registered
        if (rooms.containsKey(roomName) && roomRequests.containsKey(roomName)) {
            // return the request that was created for the roomName
            return roomRequests[roomName]
        }

        // create new room-id
        val idObj = getNextAvailableRoomId(roomName)
        // add the new room-id
        rooms[roomName] = idObj

        // load payload structure
        val roomId = idObj.roomId.toString()
        val payload = Payload(
            template = Templates.ALL.toString(),
            room = roomId,
            id = pushIdentifier
        )

        if (currency != null) {
            payload.currency = currency
        }
        //set Expressions for scaling following instructions
        val bidExp: Expression?
        val askExp: Expression?
        when {
            // NaN means "not given". A multiplier takes precedence over a divider. %.0f rounds to
            // a whole number, so a multiplier of 100.0 yields "${bid}*100" and 2.4 yields
            // "${bid}*2".
            !multiplier.isNaN() -> {
                bidExp =
                    Expression("bid", String.format(Locale.getDefault(), "\${bid}*%.0f", multiplier))
                askExp =
                    Expression("ask", String.format(Locale.getDefault(), "\${ask}*%.0f", multiplier))
            }
            !divider.isNaN() -> {
                bidExp =
                    Expression("bid", String.format(Locale.getDefault(), "\${bid}/%.0f", divider))
                askExp =
                    Expression("ask", String.format(Locale.getDefault(), "\${ask}/%.0f", divider))
            }
            else -> {
                bidExp = null
                askExp = null
            }
        }

        if (bidExp != null) {
            //set bid Expressions for scaling following instructions
            val expressionList: MutableList<Expression> = mutableListOf(bidExp)
            payload.expressions = expressionList
        }
        // When both are set, the list ends up ordered bid then ask.
        if (askExp != null) {
            //add ask Expressions for scaling following instructions
            payload.expressions = when (val expressionList = payload.expressions) {
                null -> mutableListOf(askExp)
                else -> expressionList + askExp
            }
        }

        // create the push-request
        return PushRequestItem("join", payload).also {
            // and save the item to available requests
            roomRequests[roomName] = it
        }
    }

    override fun getRequestItem(roomName: String): PushRequestItem? {
        return if (roomRequests.containsKey(roomName)) {
            roomRequests[roomName]
        } else null
    }

    /**
     * Returns the resolved room-name
     */
    override fun getRoomName(pushIdentifier: String, currency: String?): String {
        // "ABC" with "EUR" gives "ABC-EUR". A null or empty currency gives "ABC".
        return pushIdentifier + if (!currency.isNullOrEmpty()) "-$currency" else ""
    }

    override fun getRoomState(roomId: Long?): Boolean? {
        return getRoomId(roomId)?.registered
    }

    /**
     * Returns all rooms which state matches required one
     */
    override fun getRoomsByRegisteredState(registeredState: Boolean): List<PushRequestItem> {
        // Each registration's name is found by its position in a separately enumerated key list.
        // Rooms without a stored request are skipped.
        val roomStateList = arrayListOf<PushRequestItem>()

        // get all rooms
        val roomIds = Collections.list(rooms.elements())
        val roomNames = Collections.list(rooms.keys())

        // filter rooms by provided state
        for (room in roomIds) {
            if (room.registered == registeredState) {
                roomRequests[roomNames[roomIds.indexOf(room)]]?.let { roomStateList.add(it) }
            }
        }

        return roomStateList
    }

    override fun reset() {
        rooms.clear()
        roomRequests.clear()
    }

    /**
     * Ids and requests are kept, so every room can be joined again.
     */
    override fun resetAllRoomStates() {
        for (room in Collections.list(rooms.elements())) {
            room.registered = false
        }
    }

    /**
     * Returns null for an unknown id.
     */
    override fun resolveRoomId(roomId: Long): String? {
        if (rooms.size > 0) {
            val roomDef = getRoomId(roomId)
            if (roomDef != null) {
                return roomDef.roomName
            }
        }
        return null
    }

    /**
     * Unknown ids are ignored.
     */
    override fun setRoomState(roomId: Long, active: Boolean) {
        getRoomId(roomId)?.also { it.registered = active }
    }

    private val rooms = ConcurrentHashMap<String, RoomRegistration>()
    private val roomRequests = ConcurrentHashMap<String, PushRequestItem>()
}
