// androidx.sqlite's FrameworkSQLiteOpenHelper under R8's short name S0.h_2.
package S0;

import android.content.Context;

/**
 * Holds the five values of an R0.c_2 configuration as separate final fields. The constructor only
 * stores them, so nothing is opened or checked here.
 */
public final class h_2 implements R0.e_2 {
    public final Context context;
    public final String name;
    public final R0.b_2 callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public h_2(Context context, String name, R0.b_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
