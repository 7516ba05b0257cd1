/*
 * Copies count elements from source at sourceStart into dest at destStart.
 */
package app.core

/** Array helpers. */
object ArrayOps {
    @JvmStatic
    fun copy(source: Any, sourceStart: Int, dest: Any, destStart: Int, count: Int) {
        System.arraycopy(source, sourceStart, dest, destStart, count)
    }
}
