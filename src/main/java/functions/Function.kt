package functions

/** RxJava's Function. */
typealias Function<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
