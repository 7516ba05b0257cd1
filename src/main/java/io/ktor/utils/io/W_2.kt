package io.ktor.utils.io

import kotlinx.coroutines.CoroutineScope

/** The scope of a channel writer (ktor's WriterScope under its R8 name): [a] the channel it writes to. */
interface W_2 : CoroutineScope {
    val a: G_2
}
