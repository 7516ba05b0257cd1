/*
 * Supplies the three lazily resolved dependencies of UsernoteZeroBottomSheet from Koin's root
 * scope, with no qualifier or parameters: kind 0 gives PrefsStore, kind 1 gives ClickTracker, and
 * any other kind gives SettingsProvider.
 */
package app.click

import app.actions.ClickTracker
import app.actions.PrefsStore
import app.actions.SettingsProvider
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class KoinServiceProvider(
    private val owner: UsernoteZeroBottomSheet,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.getKoin().scopeRegistry.rootScope.get(PrefsStore::class, null, null)
        1 -> owner.getKoin().scopeRegistry.rootScope.get(ClickTracker::class, null, null)
        else -> owner.getKoin().scopeRegistry.rootScope.get(SettingsProvider::class, null, null)
    }
}
