package app.startup

import de.oblefen.net.ui.activity.MainActivity

/**
 * Does nothing unless awaitStartup reports that the start finished in time. The fragment change is posted to the UI thread.
 */
suspend fun showOnUiThread(activity: MainActivity, show: Boolean) {
    if (activity.awaitStartup()) {
        activity.runOnUiThread {
            activity.showTrackOrderFragment(show)
        }
    }
}
