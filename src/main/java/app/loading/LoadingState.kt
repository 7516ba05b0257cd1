/*
 * Closed set of states the splash view model reports, so a when over them needs no else branch.
 */
package app.loading

/** What the splash's view model reports to LoadingActivity. */
sealed class LoadingState {
    object Login : LoadingState()
    data class Executing(val message: String) : LoadingState()
    data class Waiting(val message: String) : LoadingState()
    data class LoadedMessage(val message: String) : LoadingState()
    object LoadCompleted : LoadingState()
    /**
     * The instruments are untyped, and null entries are allowed.
     */
    data class QueueResead(val instruments: List<Any?>) : LoadingState()
    data class HeadersDownloadFinished(val message: String?) : LoadingState()
    data class LoadedFinished(val any: Int?) : LoadingState()
}
