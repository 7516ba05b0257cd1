package rx.exceptions

/** RxJava's OnErrorNotImplementedException: an error no observer handled. */
typealias UnhandledErrorException = io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
