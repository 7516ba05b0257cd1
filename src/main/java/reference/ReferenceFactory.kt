package reference

import java.lang.ref.ReferenceQueue

/** Makes the weak reference for a key. */
interface ReferenceFactory {
    fun createReference(key: ReferenceKey, hash: Int, queue: ReferenceQueue<Any>?): ReferenceHolder
}
