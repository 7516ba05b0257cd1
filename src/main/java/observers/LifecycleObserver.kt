package observers

/** The SDK's observer of the process lifecycle; it reacts to no event. */
class LifecycleObserver : androidx.lifecycle.LifecycleObserver
