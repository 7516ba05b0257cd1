package tasks

/** The lifecycle tracker whose monitor step is posted to the main thread, under the name the callbacks use. */
typealias BackgroundTicker = tracking2.LifecycleTracker
