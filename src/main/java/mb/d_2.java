// engine.io's PollingXHR.Request under R8's short name mb.d_2: y1 emits an event, f the response, X1 reads it.
package mb;

import io.socket.emitter.Emitter;

public class d_2 extends Emitter {
    public Object f;

    public void y1(String event, Object... args) {
        emit(event, args);
    }

    /** Reads the response body and emits it as data, then success. */
    public static void X1(d_2 request) {
        request.emit("data", request.f);
        request.emit("success");
    }
}
