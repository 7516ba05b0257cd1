// A clock under R8's short name K2.b_2: g the time in milliseconds.
package K2;

public interface b_2 {
    long g();
}
