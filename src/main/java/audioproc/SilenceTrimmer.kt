package audioproc

/** ExoPlayer's SilenceSkippingAudioProcessor. */
class SilenceTrimmer : AudioStage
