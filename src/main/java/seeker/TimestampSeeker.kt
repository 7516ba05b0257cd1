package seeker

import extractor.MediaInput

/** Searches the input for the byte position of a target timestamp. */
interface TimestampSeeker {
    fun searchForTimestamp(input: MediaInput, targetTimestamp: Long): TimestampSearchResult

    fun onSeekFinished()
}
