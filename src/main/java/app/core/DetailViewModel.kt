/*
 * Reads the delegate on every get() and turns its value into a new object chosen by kind. Kind 0
 * gives a two-thread executor wrapped by Ma.e_2, kind 1 a converter built for application/json,
 * and kind 2 private SharedPreferences. Kind 3 gives an AdIdSource, and any other kind wraps
 * SharedPreferences in Preferences. The kind must match what the delegate supplies, or the cast
 * throws.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import de.daltalix.lib.iomb.measurements.Measurement.Setup
import storage.Preferences
import java.util.concurrent.Executors

class DetailViewModel(
    private val delegate: c7.c_2,
    private val kind: Int,
) : c7.b_2 {
    /**
     * owner is ignored.
     */
    constructor(owner: Any?, provider: c7.c_2, kind: Int) : this(provider, kind)

    override fun get(): Any? {
        return when (kind) {
            0 -> {
                val setup = delegate.get() as Setup
                val measurementKey = setup.measurementKey
                val service = if (measurementKey != null) {
                    // With a measurement key, the pool's threads come from a SessionController
                    // built on that key; without one, the default thread factory is used.
                    Executors.newFixedThreadPool(2, SessionController(measurementKey))
                } else {
                    Executors.newFixedThreadPool(2)
                }
                gb.e_2.a
                Ma.e_2(service, 1)
            }

            1 -> {
                val json = delegate.get() as Fd.d_2
                Id.v_2.d
                val contentType = Rb.H_2.s("application/json")
                val serializer = Af.a_2(json, 1)
                B6.a_2(contentType, serializer)
            }

            2 -> {
                val context = delegate.get() as Context
                // MODE_PRIVATE keeps the file to this app. Code that opens the same name shares
                // the same stored values.
                context.getSharedPreferences("pellerix_preferences", Context.MODE_PRIVATE)
            }

            3 -> {
                val context = delegate.get() as Context
                app.constants.AdIdSource(context)
            }

            else -> {
                // Any kind above 3 lands here and expects SharedPreferences from the delegate.
                val preferences = delegate.get() as SharedPreferences
                Preferences(preferences)
            }
        }
    }
}
