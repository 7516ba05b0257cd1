/*
 * Gives tracking.Tracking and tracking.TrackingParams names inside app.tracking.
 */
package app.tracking

typealias Interceptor = tracking.Tracking
typealias TrackingParams = tracking.TrackingParams
