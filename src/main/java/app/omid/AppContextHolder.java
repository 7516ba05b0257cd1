/*
 * Shared singleton holding a mutable application Context, which other code assigns.
 */
package app.omid;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public Context appContext;
}
