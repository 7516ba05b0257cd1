package dispatch

/** Dispatches the media source events of one window and period. */
class EventDispatcher(val windowIndex: Int, val mediaPeriodId: Any?)
