package rxinternal

import io.reactivex.rxjava3.core.SingleObserver
import java.util.concurrent.atomic.AtomicReference

/** RxJava's SingleCreate.Emitter: the downstream and the disposable slot it holds. */
class EmitterHandle(@JvmField val downstream: SingleObserver<Any>) : AtomicReference<Any?>()
