/*
 * Pairs a coroutine mutex with an optional, replaceable subscriber.
 */
package session.dependency

import app.firebase.Subscriber
import kotlinx.coroutines.sync.Mutex

data class Dependency(val mutex: Mutex, var subscriber: Subscriber? = null)
