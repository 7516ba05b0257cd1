package tasks

/** A background ticker whose step is posted to the main thread. */
class BackgroundTicker(@JvmField val action: Runnable)
