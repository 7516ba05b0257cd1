package reference

import java.lang.ref.ReferenceQueue

/** Makes the weak [reference] for a key and its hash. */
class ReferenceWrapper(key: ReferenceKey, hash: Int, queue: ReferenceQueue<Any>?) {
    @JvmField
    val reference: ReferenceHolder = ReferenceHolder(key, hash, queue)
}
