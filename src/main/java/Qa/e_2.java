package Qa;

/** RxJava's Supplier under the name the copied Rx code uses. */
public interface e_2<T> extends io.reactivex.rxjava3.functions.Supplier<T> {
}
