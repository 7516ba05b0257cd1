// An array schema under R8's short name Ff.d_2: C0 its component type.
package Ff;

public interface d_2 {
    Class<?> C0();
}
