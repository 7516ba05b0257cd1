package refresh

/**
 * A list screen that is told when its data is asked for: on the user's load request, when a
 * refresh starts, and when it becomes visible or hidden.
 */
interface RefreshHost {
    fun setScreenVisible(visible: Boolean)

    fun onRefreshStarted()

    fun onLoadRequested()
}
