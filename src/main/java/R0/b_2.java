// androidx.sqlite's SupportSQLiteOpenHelper.Callback under R8's short name R0.b_2.
package R0;

public abstract class b_2 {
}
