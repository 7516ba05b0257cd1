package de.oblefen.net.push;

import kb.a_2;

/**
 * Holds no SocketManager instance. The arguments go unchanged to the static onConnect.
 */
public final class SocketManagerCallback implements a_2 {
    @Override // kb.a_2
    public final void call(Object[] objArr) {
        SocketManager.onConnect(objArr);
    }
}
