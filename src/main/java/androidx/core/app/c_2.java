package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * ActivityRecreator's lifecycle callbacks under the short name the code uses: registered around a
 * relaunch of [activity]; a holds the token being relaunched.
 */
public final class c_2 implements Application.ActivityLifecycleCallbacks {
  public Object a;
  private Activity activity;

  public c_2(Activity activity) {
    this.activity = activity;
  }

  @Override public void onActivityCreated(Activity created, Bundle savedInstanceState) {}

  @Override public void onActivityStarted(Activity started) {}

  @Override public void onActivityResumed(Activity resumed) {}

  @Override public void onActivityPaused(Activity paused) {}

  @Override public void onActivityStopped(Activity stopped) {}

  @Override public void onActivitySaveInstanceState(Activity saved, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity destroyed) {
    if (activity == destroyed) {
      activity = null;
    }
  }
}
