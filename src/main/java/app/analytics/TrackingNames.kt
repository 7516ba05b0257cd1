/*
 * Names the tracking module's Tracking and TrackingParams types for this package.
 */
package app.analytics

typealias Interceptor = tracking.Tracking
typealias TrackingParams = tracking.TrackingParams
