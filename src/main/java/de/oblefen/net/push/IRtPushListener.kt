package de.oblefen.net.push

import de.oblefen.net.push.data.model.proto.RtPush

/**
 * Listener for realtime push callbacks.
 */
interface IRtPushListener {

    /**
     * A callback triggered through the client api for when the app is attached to the socket manager.
     */
    fun onAttach()

    /**
     * A callback triggered through the client api for when the app is detached from the socket manager.
     */
    fun onDetach()

    /**
     * Called when an error occurs
     *
     * @param t                     the throwable error that caused the failure.
     */
    fun onError(t: Throwable)

    /**
     * A callback triggered through the client api for push data
     *
     * @param push                                the wrapper class for push data.
     */
    fun onRtPush(push: RtPush)
}
