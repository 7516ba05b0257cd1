package app.flow

import app.actions.RemoteConfigSetup
import app.actions.ThemeChecker
import de.oblefen.net.FinnetApplication
import de.oblefen.net.push.util.MdsngSocketConnectionUtil
import org.koin.android.ext.android.getKoin

/**
 * Kind selects what to resolve from Koin on each call: 0 gives ThemeChecker, 1 gives
 * MdsngSocketConnectionUtil, any other value gives RemoteConfigSetup.
 */
class ServiceLookup(private val application: FinnetApplication, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> application.getKoin().get<ThemeChecker>(null, null)
            1 -> application.getKoin().get<MdsngSocketConnectionUtil>(null, null)
            else -> application.getKoin().get<RemoteConfigSetup>(null, null)
        }
    }
}
