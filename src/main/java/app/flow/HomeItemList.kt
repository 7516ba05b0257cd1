package app.flow

import java.util.concurrent.CopyOnWriteArrayList

/** androidx.core's MenuHostHelper: the menu providers of a host; a provider is dropped when its owner is destroyed. */
class HomeItemList {
    private val providers = CopyOnWriteArrayList<LoadDetailsCoroutine>()

    fun remove(provider: LoadDetailsCoroutine) {
        providers.remove(provider)
    }
}
