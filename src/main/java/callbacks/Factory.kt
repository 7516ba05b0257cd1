package callbacks

/**
 * A callback without arguments (Kotlin's Function0 under the name the code uses); the overview
 * lists call it once their tabs are set, e.g. to select the screen's tab.
 */
fun interface Factory {
    fun invoke(): Any?
}
