package Na

/** RxJava's Scheduler under R8's short name (the scheduler a tracker subscribes on). */
typealias j_2 = io.reactivex.rxjava3.core.Scheduler
