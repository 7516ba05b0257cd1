/*
 * Shares one empty direct buffer in native byte order that a stage's buffers start from.
 */
package audioproc

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** ExoPlayer's AudioProcessor. */
interface AudioStage {
    companion object {
        @JvmField
        val emptyBuffer: ByteBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder())
    }
}
