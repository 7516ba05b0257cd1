package coroutine.dispatch

/** kotlinx.coroutines' Unconfined dispatcher: runs blocks in place, so it never needs to dispatch. */
abstract class DirectDispatcher : DispatcherBase()
