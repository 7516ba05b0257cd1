/*
 * Socket.IO listener that passes each event's argument array to the static
 * SocketManager.onConnect.
 */
package de.oblefen.net.push;

import io.socket.emitter.Emitter;

public final class SocketManagerCallback implements Emitter.Listener {
    @Override
    public final void call(Object[] objArr) {
        SocketManager.onConnect(objArr);
    }
}
