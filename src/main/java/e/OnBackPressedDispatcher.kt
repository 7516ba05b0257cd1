package e

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/**
 * androidx.activity's OnBackPressedDispatcher, as far as its platform registration goes: while
 * enabled callbacks exist, callback is registered with invoker (API 33+), and unregistered when
 * they are gone.
 */
class OnBackPressedDispatcher(private val callback: OnBackInvokedCallback?) {
    var invoker: OnBackInvokedDispatcher? = null

    var enabled: Boolean = false

    private var registered = false

    fun updateInvokerRegistration(shouldBeRegistered: Boolean) {
        val dispatcher = invoker ?: return
        val backCallback = callback ?: return
        if (shouldBeRegistered && !registered) {
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback)
            registered = true
        } else if (!shouldBeRegistered && registered) {
            dispatcher.unregisterOnBackInvokedCallback(backCallback)
            registered = false
        }
    }
}
