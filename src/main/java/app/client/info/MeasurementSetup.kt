/*
 * Wraps a measurement Setup value in a class with one property.
 */
package app.client.info

import de.daltalix.lib.iomb.measurements.Measurement.Setup

class MeasurementSetup(val setup: Setup)
