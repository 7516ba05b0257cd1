// Stand-in for Outbrain's SDK error logger under its R8 name a5.c_2: p() the instance, B logs a message, C a message with its error.
package a5;

import android.util.Log;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 p() {
        return INSTANCE;
    }

    public void B(String message) {
        Log.e("OBSDK", message);
    }

    public void C(String message, Throwable error) {
        Log.e("OBSDK", message, error);
    }
}
