/*
 * Resolves one of two services from the root scope of mValue's Koin container on each invocation:
 * content 0 gives RemoteConfigSetup, any other value ClickTracker.
 */
package app.support

import app.actions.ClickTracker
import app.actions.RemoteConfigSetup
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class KoinLazyProvider(
    val mValue: BisonBaseFragment<*>,
    val mContent: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (mContent) {
        0 -> mValue.getKoin().scopeRegistry.rootScope.get(RemoteConfigSetup::class, null, null)
        else -> mValue.getKoin().scopeRegistry.rootScope.get(ClickTracker::class, null, null)
    }
}
