/*
 * Further names for the screen tracker and its parameters, all the same types.
 */
package tracking

typealias Interceptor = Tracking
typealias TrackingInterceptor = Tracking
typealias TrackingAttributes = TrackingParams
typealias Tracker = Tracking
