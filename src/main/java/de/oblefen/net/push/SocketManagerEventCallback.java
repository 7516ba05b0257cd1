/*
 * Socket.IO listener that routes each event's argument array, together with the owning
 * SocketManager, to one of five static SocketManager handlers. The index set at construction
 * chooses the handler, so indices 0 to 4 each reach a different one.
 */
package de.oblefen.net.push;

import io.socket.emitter.Emitter;

public final class SocketManagerEventCallback implements Emitter.Listener {
    public final int caseIndex;
    public final SocketManager manager;

    public SocketManagerEventCallback(SocketManager socketManager, int i) {
        this.caseIndex = i;
        this.manager = socketManager;
    }

    @Override
    public final void call(Object[] objArr) {
        switch (this.caseIndex) {
            case 0:
                SocketManager.onConnectError(this.manager, objArr);
                return;
            case 1:
                SocketManager.onConnectTimeout(this.manager, objArr);
                return;
            case 2:
                SocketManager.onSocketError(this.manager, objArr);
                return;
            case 3:
                SocketManager.onReconnect(this.manager, objArr);
                return;
            // Index 4, and any value outside 0 to 3, reaches onQuote.
            default:
                SocketManager.onQuote(this.manager, objArr);
                return;
        }
    }
}
