package functions

/** RxJava's Action. */
typealias Action = io.reactivex.rxjava3.functions.Action
