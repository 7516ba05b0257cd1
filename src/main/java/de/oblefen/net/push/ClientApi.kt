package de.oblefen.net.push

import socket.SocketFlow

/**
 * Client API that manages the push instrument registrations
 * through the [SocketManager].
 */
class ClientApi() : IClientApi {

    /**
     * Created on first use, so no socket manager exists until an instrument call, attach or reset
     * happens.
     */
    private val socketManager: SocketManager by lazy { SocketManager() }

    private var rtPushListener: IRtPushListener? = null

    /**
     *
     * Adds an instrument to the push manager to cause it to
     * register the given security and subscription
     *
     * @param pushIdentifier    the unique identifier of the security to be registered on the backend.
     * @param multiplier          the multiplier of the push value
     * @param divider          the divider of the push value
     */
    @Synchronized
    override fun addInstrument(pushIdentifier: String, multiplier: Double, divider: Double) {
        // checkPushIdentifier always returns two entries, so an empty identifier is the only input
        // that reaches the error below.
        if (pushIdentifier.isNotEmpty()) {
            val rooms = checkPushIdentifier(pushIdentifier)
            if (rooms.size > 1) {
                // The first entry is never null because it falls back to the whole identifier.
                socketManager.addInstrument(rooms[0]!!, rooms[1], multiplier, divider)
                return
            }
        }

        socketManager.onError(IllegalArgumentException("PushIdentifier invalid"))
    }

    /**
     * Splits the given push identifier into its identifier and currency parts
     * when it contains a "-".
     *
     * @param pushIdentifier        the push identifier to be checked.
     * @return                      the identifier and the currency (null if there is none).
     */
    private fun checkPushIdentifier(pushIdentifier: String): Array<String?> {
        var workaround: Array<String>? = null
        var firstRoom = pushIdentifier
        var secondRoom: String? = null

        // Examples: "123-EUR" gives ["123", "EUR"] and "123" gives ["123", null]. "1-2-3" gives
        // ["1", "2"], dropping the rest. "123-" gives ["123", ""].
        if (pushIdentifier.contains("-")) {
            workaround = splitIdentifier(pushIdentifier)
        }

        if (workaround != null && workaround.size > 1) {
            workaround.let {
                firstRoom = workaround[0]
                secondRoom = workaround[1]
            }
        }
        return arrayOf(firstRoom, secondRoom)
    }

    /**
     * Splits up the push identifier into security identifier and currency
     *
     * @param pushIdentifier            the push identifier to be split up
     * @return                          the array containing the split elements, null if the identifier is empty.
     */
    private fun splitIdentifier(pushIdentifier: String): Array<String>? {
        // Only called with a string containing "-", so the null branch is not reached from
        // checkPushIdentifier.
        return if (pushIdentifier.isNotEmpty()) pushIdentifier.split("-").toTypedArray() else null
    }

    /**
     * Attaches the Client Api to the given [SocketFlow] to wait for pushes
     *
     * @param socketFlow                    the socket flow to be bound to the socket manager.
     */
    override fun attach(socketFlow: SocketFlow) {
        // The listener passed on is the one held now. A later setRtPushListener call reaches the
        // socket manager only on the next attach.
        socketManager.setRtPushListener(rtPushListener)
        socketManager.bindSocket(socketFlow)
        socketManager.attach()
    }

    /**
     * Detaches the instance of [ClientApi] from the SocketManager.
     */
    override fun detach() {
        socketManager.detach()
        // Cleared after detach, so the listener is still set while the socket manager detaches.
        socketManager.setRtPushListener(null)
    }

    /**
     *
     * Removes an instrument by the given security and subscription
     *
     * @param pushIdentifier    the unique identifier of the security to be removed on the backend.
     * @param multiplier          the multiplier of the push value
     * @param divider          the divider of the push value
     */
    @Synchronized
    override fun removeInstrument(pushIdentifier: String, multiplier: Double, divider: Double) {
        // Unlike addInstrument, no check is made on the split result, but the first entry is still
        // never null.
        if (pushIdentifier.isNotEmpty()) {
            val rooms = checkPushIdentifier(pushIdentifier)
            socketManager.removeInstrument(rooms[0]!!, rooms[1], multiplier, divider)
            return
        }

        socketManager.onError(IllegalArgumentException("PushIdentifier invalid"))
    }

    /**
     * Resets the socket manager.
     */
    override fun reset(){
        socketManager.reset()
    }

    /**
     * Setter method for the [IRtPushListener] instance
     *
     * @param pushListener                  the listener to be set.
     */
    override fun setRtPushListener(pushListener: IRtPushListener) {
        rtPushListener = pushListener
    }
}
