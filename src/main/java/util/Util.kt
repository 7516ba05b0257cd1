/*
 * Clamps to min..max, for example (15, 0, 10) gives 10.
 */
package util

/** ExoPlayer's Util helpers. */
object Util {
    @JvmStatic
    fun constrainValue(value: Long, min: Long, max: Long): Long = Math.max(min, Math.min(value, max))
}
