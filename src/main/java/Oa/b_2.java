package Oa;

/** RxJava's Disposable under R8's short names: dispose(), and b() whether it is disposed. */
public interface b_2 {
    void dispose();

    boolean b();
}
