package app.support

import app.actions.ClickTracker
import app.actions.RemoteConfigSetup

class KoinLazyProvider(
    val mValue: BisonBaseFragment,
    val mContent: Int,
) : Function0<Any> {

    /**
     * 0 resolves RemoteConfigSetup, and every other value resolves ClickTracker.
     */
    override fun invoke(): Any = when (mContent) {
        0 -> mValue.koin.a.d.a(RemoteConfigSetup::class, null, null)
        else -> mValue.koin.a.d.a(ClickTracker::class, null, null)
    }
}
