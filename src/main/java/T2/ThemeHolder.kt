package T2

import java.util.concurrent.CopyOnWriteArraySet

/** The dark-mode state IntentRouter's kind 0 updates: the current value, its notifier and its listeners. */
class ThemeHolder {
    @JvmField val state = ThemeState()
}

class ThemeState {
    @JvmField var darkMode = false
    @JvmField val notifier = ThemeNotifier()
    @JvmField val listeners: MutableSet<ThemeListener> = CopyOnWriteArraySet()
}

/** Holds the last dark-mode value it was given. */
class ThemeNotifier {
    @JvmField var value = false
    fun update(darkMode: Boolean) {
        value = darkMode
    }
}

/** Told of each dark-mode change. */
fun interface ThemeListener {
    fun onDarkModeChanged(darkMode: Boolean)
}
