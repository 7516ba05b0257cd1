package semaphore

/** kotlinx.coroutines' Mutex under the name the code uses. */
typealias Mutex = kotlinx.coroutines.sync.Mutex
