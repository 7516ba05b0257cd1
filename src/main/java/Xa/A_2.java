// An action under R8's short name Xa.A_2: call gives its result.
package Xa;

public interface A_2 {
    D_2 call();
}
