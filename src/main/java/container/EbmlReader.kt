package container

import android.util.SparseArray
import extractor.InputSource
import media.ParsingException

/** ExoPlayer's MatroskaExtractor: the state its EBML element handlers read and write. */
class EbmlReader {
    @JvmField val tracks = SparseArray<TrackEntry>()
    @JvmField val scratch = ScratchBuffer(4)
    @JvmField val varintReader = VarintReader()
    @JvmField val blockAdditionalData = ScratchBuffer()
    @JvmField val seekEntryIdBytes = ScratchBuffer(4)

    @JvmField var currentTrack: TrackEntry = TrackEntry()
    private var inTrack = false

    @JvmField var timecodeScale = 1000000L
    @JvmField var segmentContentPosition = -1L
    @JvmField var seekEntryId = -1
    @JvmField var seekEntryPosition = -1L
    @JvmField var clusterTimecodeUs = -9223372036854775807L

    @JvmField val cueTimesUs = ArrayList<Long>()
    @JvmField val cueClusterPositions = ArrayList<Long>()
    @JvmField var cuePositionSeen = false
    private var inCues = false

    @JvmField var blockState = 0
    @JvmField var blockTrackNumber = 0
    @JvmField var blockTrackNumberLength = 0
    @JvmField var blockDurationUs = -9223372036854775807L
    @JvmField var blockTimeUs = 0L
    @JvmField var blockFlags = 0
    @JvmField var blockSampleCount = 0
    @JvmField var blockSampleIndex = 0
    @JvmField var blockSampleSizes: IntArray = IntArray(1)
    @JvmField var blockAddId = 0
    @JvmField var hasReferenceBlock = false

    /** Starts a track entry (element 0xAE). */
    fun startTrack() {
        currentTrack = TrackEntry()
        inTrack = true
    }

    /** Starts the cues (element 0x1C53BB6B). */
    fun startCues() {
        inCues = true
    }

    fun requireTrack(id: Int) {
        if (!inTrack) throw ParsingException.malformed(null, "Element $id must be in a TrackEntry")
    }

    fun requireCues(id: Int) {
        if (!inCues) throw ParsingException.malformed(null, "Element $id must be in a Cues")
    }

    fun scaleTimecode(unscaledTimecode: Long): Long = unscaledTimecode * timecodeScale / 1000L

    /** Reads into scratch until it holds requiredLength bytes. */
    fun readScratch(input: InputSource, requiredLength: Int) {
        if (scratch.limit >= requiredLength) return
        if (scratch.data.size < requiredLength) {
            scratch.data = scratch.data.copyOf(maxOf(scratch.data.size * 2, requiredLength))
        }
        input.readFully(scratch.data, scratch.limit, requiredLength - scratch.limit, false)
        scratch.limit = requiredLength
    }

    /** Passes size bytes of sample data on to the track and returns how many were taken. */
    fun writeSampleData(input: InputSource, track: TrackEntry, size: Int): Int {
        input.skipFully(size)
        return size
    }

    /** Ends a sample of the track at timeUs. */
    fun commitSample(track: TrackEntry, timeUs: Long, flags: Int, size: Int, offset: Int) {
        blockTimeUs = timeUs
    }
}
