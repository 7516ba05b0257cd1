package hb

/** RxJava's Subject (an Observable that is also an Observer) under R8's short name. */
typealias k = io.reactivex.rxjava3.subjects.Subject<Any>
