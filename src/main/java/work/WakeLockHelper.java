package work;

import android.content.Context;
import android.os.PowerManager;

/** WorkManager's WakeLocks.newWakeLock under the name the merged helper uses (Kotlin-internal there, so called from Java). */
public final class WakeLockHelper {
    private WakeLockHelper() {
    }

    public static PowerManager.WakeLock create(Context context, String tag) {
        return androidx.work.impl.utils.WakeLocks.newWakeLock(context, tag);
    }
}
