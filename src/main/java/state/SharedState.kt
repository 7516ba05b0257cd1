package state

/**
 * What the zero-button integration row shares with the list that built it: that list
 * ([detailsCoroutine], whose activity opens the instrument). [kind] names the call site.
 */
class SharedState(val detailsCoroutine: Any, val kind: Int)
