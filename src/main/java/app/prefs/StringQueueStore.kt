package app.prefs

import java.util.ArrayDeque

/** A queue of strings kept in preferences under one key, each entry followed by the separator. */
class StringQueueStore(
    @JvmField val preferences: Any,
    @JvmField val key: Any,
    @JvmField val separator: Any
) {
    @JvmField val queue: Any = ArrayDeque<String>()
}
