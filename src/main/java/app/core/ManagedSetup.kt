/*
 * Pairs a setup with a measurement controller that may be null.
 */
package app.core

import de.daltalix.lib.iomb.measurements.iomb.IOMBSetup

data class ManagedSetup(val setup: IOMBSetup, val measurement: StandardMeasurementController?)
