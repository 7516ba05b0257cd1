package app.startup

import de.oblefen.net.ui.activity.MainActivity

/**
 * Does nothing unless checkReady passes. The fragment change is posted to the UI thread.
 */
suspend fun showOnUiThread(activity: MainActivity, show: Boolean) {
    if (activity.checkReady()) {
        activity.runOnUiThread {
            activity.showTrackOrderFragment(show)
        }
    }
}
