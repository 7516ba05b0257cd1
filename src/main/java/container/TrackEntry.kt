/*
 * Holds the per-track values that EbmlReader's element handlers set while inside a track entry.
 * EbmlReader.startTrack makes a fresh instance, so each track starts from these defaults and no
 * value carries over from the previous track.
 */
package container

import shared.EncryptionData

/** A Matroska track (ExoPlayer MatroskaExtractor.Track): the fields the element handlers fill. */
class TrackEntry {
    @JvmField var output: Any? = null
    @JvmField var codecId: String? = null
    @JvmField var number = 0
    @JvmField var trackType = 0
    @JvmField var defaultSampleDurationNs = 0
    @JvmField var maxBlockAdditionId = 0
    @JvmField var blockAddIdType = 0
    /**
     * The byte arrays start empty rather than null, so readers can take their size directly; only
     * output, codecId and cryptoData may be null.
     */
    @JvmField var blockAddIdExtra: ByteArray = ByteArray(0)
    @JvmField var strippedBytes: ByteArray = ByteArray(0)
    @JvmField var cryptoData: EncryptionData? = null
    @JvmField var codecPrivate: ByteArray = ByteArray(0)
    @JvmField var projectionData: ByteArray = ByteArray(0)
    /**
     * A track counts as default and not forced until its own flag elements set these.
     */
    @JvmField var flagDefault = true
    @JvmField var flagForced = false
    @JvmField var channelCount = 1
    @JvmField var pixelWidth = -1
    @JvmField var pixelHeight = -1
    @JvmField var displayWidth = -1
    @JvmField var displayHeight = -1
    @JvmField var displayUnit = 0
    @JvmField var stereoMode = -1
    @JvmField var projectionType = -1
    @JvmField var codecDelayNs = 0L
    @JvmField var seekPreRollNs = 0L
    @JvmField var bitDepth = -1
    @JvmField var hasColorInfo = false
    @JvmField var colorSpace = -1
    @JvmField var colorTransfer = -1
    @JvmField var colorRange = -1
    @JvmField var maxContentLuminance = 1000
    @JvmField var maxFrameAverageLuminance = 200
}
