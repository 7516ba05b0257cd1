/*
 * Performs one-time startup wiring from the application context. It builds the registry observer
 * and hooks activity lifecycle callbacks. It stores the UI mode manager, display density and
 * window manager in static holders, listens for HDMI audio plug broadcasts and seeds the
 * foreground state. The activated flag on initState gates the whole body, so only the first init
 * call does any work; later calls still resolve and check the application context but change
 * nothing.
 */
package app.init;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.WindowManager;

import app.util2.SharedUtils;

import checks.ArgumentChecks;

import display.DisplayInfo;

import lifecycle.ContextHolder;
import lifecycle.ForegroundState;
import lifecycle.LifecycleTracker;

import observer.RegistryObserver;

import receiver.ConfigCode;

import registry.SdkRegistry;
import registry.StateListener;

import state.StateHolder;

public abstract class CoreInitializer {

  /**
   * Utility flag to ensure that initialization occurs only once.
   */
  public static final StateHolder initState = new StateHolder(6);

  /**
   * Initializes the shared components once, using the application context.
   *
   * @param context the Android context of the hosting application.
   */
  public static void init(Context context) {
    StateHolder initState = CoreInitializer.initState;
    // Everything below uses the application context rather than the passed one, so the registered
    // callbacks and receiver are tied to the application, not to whichever component called init.
    Context applicationContext = context.getApplicationContext();
    ArgumentChecks.checkNotNull(applicationContext,
        "Application Context cannot be null");
    // The flag is set before any setup step, so if a later step throws, init stays marked as done
    // and a second call does nothing.
    if (!initState.activated) {
      initState.activated = true;
      SdkRegistry registry = SdkRegistry.getInstance();
      Object lock = registry.lock;
      registry.observer = new RegistryObserver(new Handler(),
          applicationContext, new SharedUtils(), registry);
      LifecycleTracker tracker = LifecycleTracker.instance;
      // Activity lifecycle callbacks can only be registered on an Application, so with any other
      // context type neither the tracker nor the foreground listener is registered.
      boolean isApplication = applicationContext instanceof Application;
      if (isApplication) {
        ((Application) applicationContext).registerActivityLifecycleCallbacks(tracker);
      }
      v4.UiModeHolder.uiModeManager =
          (UiModeManager) applicationContext.getSystemService(
              Context.UI_MODE_SERVICE);

      DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
      DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService(
          Context.WINDOW_SERVICE);

      applicationContext.registerReceiver(new ConfigCode(1),
          new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")
      );
      ContextHolder.instance.context = applicationContext.getApplicationContext();
      ForegroundState state = ForegroundState.instance;
      if (!state.started) {
        StateListener stateListener = state.listener;
        if (isApplication) {
          ((Application) applicationContext).registerActivityLifecycleCallbacks(
              stateListener);
        }
        stateListener.owner = state;
        stateListener.registered = true;
        // The initial foreground value comes from the process memory state: importance 100 is
        // RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so the app counts as foreground only when
        // the process is at that level at this moment.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        stateListener.foreground = info.importance == 100;
        state.inForeground = stateListener.foreground;
        state.started = true;
      }
    }
  }

}
