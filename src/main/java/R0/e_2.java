// androidx.sqlite's SupportSQLiteOpenHelper under R8's short name R0.e_2.
package R0;

public interface e_2 {
}
