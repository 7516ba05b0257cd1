package operators

import io.reactivex.rxjava3.core.Single
import reactive.WorkScheduler

/** The upstream a hot value starts from: its first value as a single. */
interface Upstream {
    fun single(scheduler: WorkScheduler): Single<Any>
}
