/*
 * Groups a recommendations response into settings, placement and trackers, each a read-only field
 * that Java reads directly.
 */
package admodel

import app.consent.TrackingEvent

/** A recommendations response: its settings, placement and trackers. */
class AdResponse(@JvmField val settings: Settings, @JvmField val placement: Placement, @JvmField val trackers: Trackers) {
    class Settings(@JvmField val configJson: String?, @JvmField val link: Link)

    class Link(@JvmField val url: Any?)

    class Placement(@JvmField val requestId: String?, @JvmField val isOutOfView: Boolean)

    /**
     * The field cannot be reassigned, but the list it holds can still change.
     */
    class Trackers(@JvmField val entries: ArrayList<TrackingEvent>)
}
