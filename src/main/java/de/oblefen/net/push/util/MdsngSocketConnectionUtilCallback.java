/*
 * Socket.IO listener that routes each event's argument array, together with its
 * MdsngSocketConnectionUtil, to one of four static handlers on that class. The handler is chosen
 * by the index set at construction, and indices 0 to 3 each reach a different one.
 */
package de.oblefen.net.push.util;

import io.socket.emitter.Emitter;

public final class MdsngSocketConnectionUtilCallback implements Emitter.Listener {
    public final int caseIndex;
    public final MdsngSocketConnectionUtil util;

    public MdsngSocketConnectionUtilCallback(MdsngSocketConnectionUtil mdsngSocketConnectionUtil, int i) {
        this.caseIndex = i;
        this.util = mdsngSocketConnectionUtil;
    }

    @Override
    public final void call(Object[] objArr) {
        switch (this.caseIndex) {
            case 0:
                MdsngSocketConnectionUtil.handleConnect(this.util, objArr);
                return;
            case 1:
                MdsngSocketConnectionUtil.handleConnectError(this.util, objArr);
                return;
            case 2:
                MdsngSocketConnectionUtil.handleConnectTimeout(this.util, objArr);
                return;
            // Index 3, and any value outside 0 to 2, reaches handleConnecting.
            default:
                MdsngSocketConnectionUtil.handleConnecting(this.util, objArr);
                return;
        }
    }
}
