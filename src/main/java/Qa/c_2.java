package Qa;

/** RxJava's Function under the name the copied Rx code uses. */
public interface c_2<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
