// An action result under R8's short name Xa.D_2.
package Xa;

public interface D_2 {
}
