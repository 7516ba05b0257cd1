package Qa;

/** RxJava's Predicate under the name the copied Rx code uses. */
public interface d_2<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
}
