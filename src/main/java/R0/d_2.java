// androidx.sqlite's SupportSQLiteOpenHelper.Factory under R8's short name R0.d_2: n creates a helper.
package R0;

public interface d_2 {
    e_2 n(c_2 configuration);
}
