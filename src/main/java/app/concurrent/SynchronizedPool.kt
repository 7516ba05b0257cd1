/*
 * Makes ObjectPool's acquire and releaseUnique mutually exclusive across threads by holding mLock
 * around each call.
 */
package app.concurrent

import app.collections.ObjectPool

class SynchronizedPool(sizeLimit: Int) : ObjectPool(sizeLimit) {
    @JvmField
    val mLock = Any()
    override fun acquire(): Any? = synchronized(mLock) {super.acquire()}

    override fun releaseUnique(instance: Any): Boolean = synchronized(mLock) { super.releaseUnique(instance) }
}
