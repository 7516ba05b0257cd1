package Qa;

/** RxJava's Consumer under the name the copied Rx code uses. */
public interface b_2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
