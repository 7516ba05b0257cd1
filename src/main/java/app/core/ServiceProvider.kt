/*
 * Maps the delegate's value to a product chosen by kind: an object from the iomb config package
 * (0), a MeasurementSetup (1), or the database's event DAO (any other kind).
 */
package app.core

import app.client.info.MeasurementSetup
import app.util2.ConstantValue
import app.util3.BaseEncoder
import de.daltalix.lib.iomb.measurements.Measurement.Setup
import org.pellerix.mobile.event.database.PellerixDatabase

class ServiceProvider(
    private val delegate: c7.c_2,
    private val kind: Int,
) : c7.b_2 {
    /**
     * constant is ignored. This constructor always fixes kind 2, the DAO branch.
     */
    constructor(constant: ConstantValue, provider: c7.c_2) : this(provider, 2)

    /**
     * The delegate is read on every call. Kinds 0 and 1 expect a Setup; other kinds expect an
     * PellerixDatabase.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val setup = delegate.get() as Setup
                de.daltalix.lib.iomb.measurements.iomb.config.b_2(setup)
            }

            1 -> {
                val setup = delegate.get() as Setup
                MeasurementSetup(setup)
            }

            else -> {
                val database = delegate.get() as PellerixDatabase
                // A new call to eventDao() is made on every get(); nothing is cached here.
                val dao = database.eventDao()
                BaseEncoder.checkNotNullResult(dao)
                dao
            }
        }
    }
}
