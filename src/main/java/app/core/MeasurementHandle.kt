package app.core

import de.daltalix.lib.iomb.measurements.Measurement.Setup
import serial.Codec

/** A measurement's setup with the codec for its events. */
class MeasurementHandle(val setup: Setup, val codec: Codec)
