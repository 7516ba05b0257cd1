// androidx.sqlite's SupportSQLiteOpenHelper.Configuration under R8's short name R0.c_2: c the context, d the database
// name, e the callback, a useNoBackupDirectory, b allowDataLossOnRecovery.
package R0;

import android.content.Context;

public final class c_2 {
    public final Context c;
    public final String d;
    public final b_2 e;
    public final boolean a;
    public final boolean b;

    public c_2(Context c, String d, b_2 e, boolean a, boolean b) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.a = a;
        this.b = b;
    }
}
