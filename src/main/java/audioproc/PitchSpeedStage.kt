/*
 * Keeps the state of a speed and pitch stage as plain mutable fields. Speed and pitch start at
 * 1.0, the four formats at UNSET, and the buffers point at the shared empty buffer until something
 * replaces them.
 */
package audioproc

import java.nio.ByteBuffer
import java.nio.ShortBuffer

/** ExoPlayer's SonicAudioProcessor: speed, pitch, formats and buffers. */
class PitchSpeedStage : AudioStage {
    @JvmField var speed = 1.0f
    @JvmField var pitch = 1.0f
    @JvmField var pendingInputFormat = StreamFormat.UNSET
    @JvmField var pendingOutputFormat = StreamFormat.UNSET
    @JvmField var inputFormat = StreamFormat.UNSET
    @JvmField var outputFormat = StreamFormat.UNSET
    @JvmField var buffer: ByteBuffer = AudioStage.emptyBuffer
    @JvmField var shortBuffer: ShortBuffer = AudioStage.emptyBuffer.asShortBuffer()
    @JvmField var outputBuffer: ByteBuffer = AudioStage.emptyBuffer
    @JvmField var pendingOutputSampleRate = -1
}
