package banner

import app.actions.ClickTracker

/** A banner row whose clicks are tracked through the app's ClickTracker (resolved on first use). */
interface BannerTrackerHolder {
    val tracker: Lazy<ClickTracker>
}
