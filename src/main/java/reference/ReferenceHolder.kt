package reference

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference to a key, with the key's hash, enqueued on [queue] once the key is collected. */
class ReferenceHolder(key: ReferenceKey, @JvmField val hash: Int, queue: ReferenceQueue<Any>?) :
    WeakReference<Any>(key, queue)
