// Stand-in for Play's in-app update options (com.google.android.play:app-update, not linked here).
package v4;

public class AppUpdateOptions {
    public final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }

    /** defaultOptions under its R8 name. */
    public static AppUpdateOptions a(int appUpdateType) {
        return defaultOptions(appUpdateType);
    }
}
