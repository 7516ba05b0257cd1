/*
 * Answers both hardware-bitmap questions with the flag it was built with, whatever the size or
 * thread.
 */
package imageutil

import imagesize.TargetSize

/** Coil's ImmutableHardwareBitmapService: always the same answer. */
class DefaultHardwareGate(private val allowHardware: Boolean, private val kind: Int) : HardwareBitmapGate {
    override fun allowsSize(size: TargetSize): Boolean = allowHardware

    override fun allowsOnWorker(): Boolean = allowHardware
}
