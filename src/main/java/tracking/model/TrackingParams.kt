/*
 * Lets tracking.model code use the screen-view parameters class directly.
 */
package tracking.model

typealias TrackingParams = tracking.TrackingParams
