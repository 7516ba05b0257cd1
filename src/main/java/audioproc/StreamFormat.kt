/*
 * Holds a stream's sample rate, channel count and encoding; UNSET holds -1 in all three.
 */
package audioproc

/** ExoPlayer's AudioProcessor.AudioFormat. */
class StreamFormat(@JvmField val sampleRate: Int, @JvmField val channelCount: Int, @JvmField val encoding: Int) {
    companion object {
        @JvmField
        val UNSET = StreamFormat(-1, -1, -1)
    }
}
