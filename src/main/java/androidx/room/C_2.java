// A Room (room-runtime) internal under R8's short name C_2, as far as the app sets it: g, the
// database it was handed.
package androidx.room;

public class C_2 {
    public androidx.sqlite.db.SupportSQLiteDatabase g;
}
