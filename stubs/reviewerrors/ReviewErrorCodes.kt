// Stand-in for Play's review error codes (com.google.android.play:review internals): the message and the
// name of each code.
package reviewerrors

object ReviewErrorCodes {
    @JvmField
    val MESSAGES: Map<Int, String> = mapOf(
        -1 to "The Play Store app is either not installed or not the official version.",
        -100 to "Unknown error processing review request.",
    )

    @JvmField
    val NAMES: Map<Int, String> = mapOf(
        -1 to "PLAY_STORE_NOT_FOUND",
        -100 to "INTERNAL_ERROR",
    )
}
