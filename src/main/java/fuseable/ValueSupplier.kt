package fuseable

/** RxJava's ScalarSupplier: a source that holds one constant value (or null for none). */
typealias ValueSupplier<T> = io.reactivex.rxjava3.operators.ScalarSupplier<T>
