package Pa

/** RxJava's CompositeException (several errors reported as one) under R8's short name. */
typealias b_2 = io.reactivex.rxjava3.exceptions.CompositeException
