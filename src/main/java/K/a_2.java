// androidx.core's HandlerCompat.Api28Impl under R8's short name K.a_2: a(looper) and b(looper) are Handler.createAsync.
package K;

import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    private a_2() {
    }

    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler b(Looper looper) {
        return Handler.createAsync(looper);
    }
}
