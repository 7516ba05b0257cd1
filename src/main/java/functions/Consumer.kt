package functions

/** RxJava's Consumer. */
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
