package ed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/** kotlinx.coroutines' GlobalScope under R8's short name: a. */
@OptIn(DelicateCoroutinesApi::class)
object c0_2 {
    @JvmField
    val a: CoroutineScope = GlobalScope
}
