// The Open Measurement ad session (W5.e_2 stand-in) under the name the MGID row keeps it by.
package app.tracking

typealias TrackingSession = W5.e_2
