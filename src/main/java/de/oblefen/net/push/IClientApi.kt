package de.oblefen.net.push

import socket.SocketFlow

import java.net.URISyntaxException

/**
 * Client API that manages the push instrument registrations.
 */
interface IClientApi {

    /**
     *
     * Adds an instrument to the push manager to cause it to
     * register the given security and subscription
     *
     * @param pushIdentifier    the unique identifier of the security to be registered on the backend.
     * @param multiplier          the multiplier of the push value
     * @param divider          the divider of the push value
     */
    fun addInstrument(pushIdentifier: String, multiplier: Double, divider: Double)

    /**
     * Attaches the Client Api to the given [SocketFlow] to wait for pushes
     *
     * @param socketFlow                    the socket flow to be bound to the socket manager.
     */
    @Throws(URISyntaxException::class)
    fun attach(socketFlow: SocketFlow)

    /**
     * Detaches the instance of [ClientApi] from the SocketManager.
     */
    fun detach()

    /**
     *
     * Removes an instrument by the given security and subscription
     *
     * @param pushIdentifier    the unique identifier of the security to be removed on the backend.
     * @param multiplier          the multiplier of the push value
     * @param divider          the divider of the push value
     */
    fun removeInstrument(pushIdentifier: String, multiplier: Double, divider: Double)

    /**
     * Resets the push registrations.
     */
    fun reset()

    /**
     * Setter method for the [IRtPushListener] instance
     *
     * @param pushListener                  the listener to be set.
     */
    fun setRtPushListener(pushListener: IRtPushListener)

}
