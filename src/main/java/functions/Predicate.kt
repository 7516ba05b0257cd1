package functions

/** RxJava's Predicate. */
typealias Predicate<T> = io.reactivex.rxjava3.functions.Predicate<T>
