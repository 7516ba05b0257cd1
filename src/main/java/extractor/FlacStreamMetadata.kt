package extractor

/** ExoPlayer's FlacStreamMetadata: sample rate and total samples. */
class FlacStreamMetadata(@JvmField val sampleRate: Int, @JvmField val totalSamples: Long)
