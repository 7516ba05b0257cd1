package de.oblefen.net.depots

import app.actions.ActiveRequestCounter
import app.biometric.BiometricHelper
import org.koin.android.ext.android.get

// kind 0 resolves the request counter, any other kind the biometric helper
internal class DepotDependencyProvider2(private val fragment: DepotBaseFragment<*>, private val kind: Int) : Function0<Any> {
    /**
     * Resolves through Koin on every call; callers wrap this in lazy so each dependency is
     * resolved once.
     */
    override fun invoke(): Any {
        return when(kind) {
            0 -> fragment.get<ActiveRequestCounter>()
            else -> fragment.get<BiometricHelper>()
        }
    }
}
