// androidx.core's HandlerCompat.Api28Impl under R8's short name K.a_2: a(looper) is Handler.createAsync.
package K;

import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    private a_2() {
    }

    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
