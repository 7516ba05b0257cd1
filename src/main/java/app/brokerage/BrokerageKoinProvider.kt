/*
 * Resolves a Koin dependency through the landing fragment: index 0 yields RemoteConfigSetup, and
 * any other index yields ClickTracker.
 */
package app.brokerage

import app.actions.ClickTracker
import app.actions.RemoteConfigSetup
import org.koin.core.component.get

class BrokerageKoinProvider(private val owner: BrokerageLandingFragment, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when(index) {
        0 -> owner.get<RemoteConfigSetup>()
        else -> owner.get<ClickTracker>()
    }
}
