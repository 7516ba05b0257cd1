package exceptions

/** RxJava's CompositeException. */
typealias CompositeError = io.reactivex.rxjava3.exceptions.CompositeException
