/*
 * Throws IllegalArgumentException, without a message, when its condition is false.
 */
package mediautil

/** ExoPlayer's Assertions.checkArgument. */
object ArgumentChecks {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}
