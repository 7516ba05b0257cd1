// Stand-in for the push SDK's (not served) activity tracking: remembers the last activity shown.
package com.elronex;

public final class ActivityLifecycleListener {
    public static volatile String lastActivity;

    private ActivityLifecycleListener() {}

    /** Records the named activity as the one in front. */
    public static void c(String activityName) {
        lastActivity = activityName;
    }
}
