package androidx.core.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * androidx.core's ActivityRecreator internals under the short name the code uses: the reflected
 * members of the activity thread that relaunch an activity on API 26 and 27. Each is null when the
 * platform lacks it. b = Activity.mMainThread, c = Activity.mToken, d/e = performStopActivity
 * (three and two arguments), f = requestRelaunchActivity, g = the main thread's handler.
 */
public final class d_2 {
  public static final Handler g = new Handler(Looper.getMainLooper());
  public static final Field b = field("mMainThread");
  public static final Field c = field("mToken");
  public static final Method d = method("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
  public static final Method e = method("performStopActivity", android.os.IBinder.class, boolean.class);
  public static final Method f = method("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
      java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
      android.content.res.Configuration.class, boolean.class, boolean.class);

  private d_2() {}

  private static Class<?> activityThread() {
    try {
      return Class.forName("android.app.ActivityThread");
    } catch (Throwable t) {
      return null;
    }
  }

  private static Field field(String name) {
    try {
      Field field = Activity.class.getDeclaredField(name);
      field.setAccessible(true);
      return field;
    } catch (Throwable t) {
      return null;
    }
  }

  private static Method method(String name, Class<?>... types) {
    Class<?> thread = activityThread();
    if (thread == null) return null;
    try {
      Method method = thread.getDeclaredMethod(name, types);
      method.setAccessible(true);
      return method;
    } catch (Throwable t) {
      return null;
    }
  }
}
