/*
 * Holds reusable objects as a stack in a fixed array: release pushes at index size, and acquire
 * pops the last one pushed.
 */
package app.collections

open class ObjectPool {
    val pool: Array<Any?>
    var size = 0

    constructor(maxSize: Int) {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        } else {
            pool = arrayOfNulls(maxSize)
        }
    }
    constructor() {
        pool = arrayOfNulls(256)
    }

    open fun acquire(): Any? {
        return if (size > 0) {
            val invalid: Int = size - 1
            val invalidItem = pool[invalid]
            // Clearing the slot stops the pool from keeping a reference to the object it hands
            // out.
            pool[invalid] = null


            size--
            invalidItem
        } else null
    }

    fun release(instance: Any?) {
        // When the pool is full, the instance is dropped without notice.
        if (size < pool.size) {
            pool[size] = instance
            size++
        }
    }
    open fun releaseUnique(instance: Any): Boolean {
        var isInPool = false
        // The check uses identity, not equals; a duplicate throws, and a full pool returns false.
        for (i in 0 until size) {
            if (pool[i] === instance) {
                isInPool = true
                break
            }
        }
        if (isInPool) {
            throw IllegalStateException("Already in the pool!")
        } else if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }
}
