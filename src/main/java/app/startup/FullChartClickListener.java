/*
 * Handles clicks on the full chart screen, choosing its behavior from the action code fixed at
 * construction: 0 opens the chart settings bottom sheet, 1 tries picture-in-picture, and any other
 * value finishes the activity.
 */
package app.startup;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.view.View;

import chartsettings.ChartSettingsFragment;

import de.oblefen.net.ui.activity.FullChartActivity;

public final class FullChartClickListener implements View.OnClickListener {

    public final int action;

    public final FullChartActivity activity;

    public FullChartClickListener(FullChartActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FullChartActivity activity = this.activity;
        switch (action) {
            // Default is written first but only matches action values other than 0 and 1, because
            // a Java switch matches cases by value, not by position.
            default:
                activity.finish();
                break;
            case 1:
                // The service lookup may return null, which the condition below treats as not
                // allowed.
                AppOpsManager manager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);

                // Picture-in-picture is tried only on API 26 and later, with a non-null
                // AppOpsManager and an op mode of 0 (MODE_ALLOWED). From API 29 the check goes
                // through unsafeCheckOpNoThrow instead of checkOpNoThrow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? manager != null && manager.unsafeCheckOpNoThrow("android:picture_in_picture", Process.myUid(), activity.getPackageName()) == 0
                        : manager != null && manager.checkOpNoThrow("android:picture_in_picture", Process.myUid(), activity.getPackageName()) == 0)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // An empty PictureInPictureParams builder is used, so the window gets
                        // platform defaults for aspect ratio and actions.
                        activity.enterPictureInPictureMode(new android.app.PictureInPictureParams.Builder().build());
                    } else {
                        activity.enterPictureInPictureMode();
                    }
                }
                break;
            case 0:
                // A new sheet is built on each click and shown under a fixed tag in the activity's
                // support fragment manager.
                ChartSettingsFragment fragment = new ChartSettingsFragment(true);
                fragment.show(activity.getSupportFragmentManager(), "ChartSettingsBottomSheetFragment");
                break;
        }
    }
}
