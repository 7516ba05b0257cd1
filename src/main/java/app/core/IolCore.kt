/*
 * Builds a measurement controller lazily: the returned Single runs the constructor only when
 * subscribed, and runs it again for each subscription.
 */
package app.core

import android.content.Context
import app.client.info.IdentifierHolder
import app.json.JsonMapper
import de.daltalix.lib.iomb.measurements.iomb.IOMBConfig
import de.daltalix.lib.iomb.measurements.iomb.IOMBSetup
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import network.NetworkMonitor
import org.koin.core.context.GlobalContext

/** Creates measurement sessions. */
class IolCore {
    /** A single that builds the measurement controller of [setup]. */
    fun create(setup: IOMBSetup, config: IOMBConfig): Single<Any> = Single.fromCallable {
        // Computed once, so the event processor and its debug switch share one tag; the switch is
        // passed only when config.debug is set.
        val tag = setup.logTag("EventProcessor")
        StandardMeasurementController(
            setup,
            IolScheduler,
            de.daltalix.lib.iomb.measurements.iomb.config.b_2(setup),
            app.bridge.Quota(null, Observable.empty()),
            EventDispatcher(setup, object : JsonMapper {
                // The mapper hands back the requested class itself as the adapter.
                override fun adapter(type: Class<*>): Any = type
            }),
            de.daltalix.lib.iomb.measurements.iomb.processor.b_2(if (config.debug) de.daltalix.lib.iomb.measurements.iomb.processor.b_2.Switch { tag } else null, tag, lazy { serial.Formatter { it.toString() } }),
            object : NetworkMonitor {},
            object : IdentifierHolder {
                // The identifier holder logs under its own tag from the same setup.
                override val logTag: String = setup.logTag("MultiIdentifier")
            },
            emptySet(),
            KInstance(GlobalContext.get().get<Context>()),
        )
    }
}
