package reactive

/** An action run when a stream completes. */
fun interface CompletionAction {
    fun run()
}
