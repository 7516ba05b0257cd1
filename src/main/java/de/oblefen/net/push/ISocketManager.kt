package de.oblefen.net.push

import socket.SocketFlow

import java.net.URISyntaxException

/**
 * Manages the socket used for push updates.
 */
interface ISocketManager {

    /**
     *
     * Adds an instrument to the push manager to cause it to
     * register the given security and subscription
     *
     * @param pushIdentifier    the unique identifier of the security to be registered on the backend.
     * @param currency        the currency to be registered on the backend.
     * @param multiplier          the multiplier of the push value
     * @param divider          the divider of the push value
     */
    fun addInstrument(pushIdentifier: String, currency: String?, multiplier: Double, divider: Double)

    /**
     * Attaches the socket manager to the bound [SocketFlow]
     */
    @Throws(URISyntaxException::class)
    fun attach()

    /**
     * Binds the given socket flow for realtime push updates.
     *
     * @param socketFlow                            the socket flow to be bound.
     */
    fun bindSocket(socketFlow: SocketFlow)

    /**
     * Detaches the socket manager.
     */
    fun detach()

    /**
     * Called when an error occurs
     *
     * @param t                     the throwable error that caused the failure.
     */
    fun onError(t: Throwable)

    /**
     *
     * Removes an instrument by the given security and subscription
     *
     * @param pushIdentifier    the unique identifier of the security to be removed on the backend.
     * @param currency        the currency to be removed on the backend.
     * @param multiplier          the multiplier of the push value
     * @param divider          the divider of the push value
     */
    fun removeInstrument(pushIdentifier: String, currency: String?, multiplier: Double, divider: Double)

    /**
     * Resets the socket manager.
     */
    fun reset()

    /**
     * Method for setting the reference to the rt push listener.
     *
     * @param rtPushListener                    the reference to the rt push listener.
     */
    fun setRtPushListener(rtPushListener: IRtPushListener?)
}
