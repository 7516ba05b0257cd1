// androidx.sqlite's SupportSQLiteDatabase under R8's short name R0.a_2.
package R0;

public interface a_2 {
}
