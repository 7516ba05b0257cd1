// A persistent linked list under R8's short name Bf.t_2: isEmpty, f its head, a0 its tail.
package Bf;

public interface t_2 extends zf.A_2 {
    boolean isEmpty();

    Object f();

    Object a0();
}
