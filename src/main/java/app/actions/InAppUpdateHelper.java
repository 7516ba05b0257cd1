package app.actions;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import v4.AppUpdateInfo;
import v4.AppUpdateManager;
import v4.AppUpdateOptions;

public final class InAppUpdateHelper {

  public final RemoteConfigSetup activityHost;
  public AppUpdateInfo appUpdateInfo;
  public boolean updateRequested;

  public InAppUpdateHelper(RemoteConfigSetup context) {
    super();
    this.activityHost = context;
  }

  /**
   * Starts the in-app update flow for the given update info, at most once per info.
   *
   * @param manager The update manager (not used).
   * @param appUpdateInfo The update info that supplies the flow's intent.
   * @param activity The activity that starts the flow; nothing happens if it is null.
   * @param updateType The update type used for the flow options.
   */
  public static void startUpdateFlow(
      AppUpdateManager manager,
      AppUpdateInfo appUpdateInfo,
      Activity activity,
      int updateType) {
    try {
      // Requires a non-null appUpdateInfo. The result comes back with code 1981 when c is 5 and
      // 1980 otherwise, so the receiving side must handle both codes.
      int requestCode =
          appUpdateInfo.c == 5 ? 1981 : 1980;
      AppUpdateOptions options =
          AppUpdateOptions.defaultOptions(updateType);

      if (activity != null
          && appUpdateInfo.a(options) != null
          && !appUpdateInfo.f) {
        // The info is marked used before the start call, so a failed start is never retried with
        // the same info.
        appUpdateInfo.f = true;
        activity.startIntentSenderForResult(
            appUpdateInfo.a(options).getIntentSender(),
            requestCode,
            null,
            0,
            0,
            0,
            null);
      }
    } catch (IntentSender.SendIntentException e) {
      Log.e("Err AppUpdateManager", e.getMessage(), e);
    }
  }
}
