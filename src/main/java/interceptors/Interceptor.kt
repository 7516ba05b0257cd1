package interceptors

/** The screen trackers bound as the app's interceptor list (ServiceDefinitions(1)). */
typealias Interceptor = tracking.Tracking
