/*
 * Reacts to lifecycle events in one of two ways, picked by kind. With kind 0 it removes the
 * payload LoadDetailsCoroutine from the owning HomeItemList once the lifecycle is destroyed.
 * Otherwise, on creation, it builds a back invoker from the payload callback, stores it on the
 * OnBackPressedDispatcher and registers it again using the dispatcher's enabled flag.
 */
package app.view

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.flow.HomeItemList
import app.flow.LoadDetailsCoroutine
import e.BackInvokerHelper
import e.OnBackPressedDispatcher
import e.OnBackInvokedCallbackWrapper

class LifecycleCallback(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val list = owner as HomeItemList
                if (event == Lifecycle.Event.ON_DESTROY) {
                    list.remove(payload as LoadDetailsCoroutine)
                }
            }
            else -> {
                val dispatcher = owner as OnBackPressedDispatcher
                val callback = payload as OnBackInvokedCallbackWrapper
                if (event == Lifecycle.Event.ON_CREATE) {
                    val invoker: OnBackInvokedDispatcher = BackInvokerHelper.createInvoker(callback)
                    // The invoker is stored first so that the following registration call acts on
                    // this new invoker.
                    dispatcher.invoker = invoker
                    dispatcher.updateInvokerRegistration(dispatcher.enabled)
                }
            }
        }
    }
}
