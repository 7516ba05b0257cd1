// Stand-in for the audience-measurement SDK's (de.daltalix, not served) config manager (R8 name b_2): a() gives the config
// updates, b() the result of loading the config; no config server is asked, so neither emits.
package de.daltalix.lib.iomb.measurements.iomb.config

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class b_2(val setup: Any?) {
    fun a(): Observable<Any> = Observable.never()

    fun b(): Single<Any> = Single.never()
}
