package playback

import android.util.SparseBooleanArray

/**
 * ExoPlayer's Player (BasePlayer's view of it) with the members the merged ValueHolder calls: the
 * playback state, play-when-ready, suppression reason, current timeline and item index, and the
 * available commands.
 */
interface Player {
    fun getPlaybackState(): Int

    fun getPlayWhenReady(): Boolean

    fun getPlaybackSuppressionReason(): Int

    fun getCurrentTimeline(): Timeline

    fun getCurrentMediaItemIndex(): Int

    fun getAvailableCommands(): Commands

    /** The commands a player can run, as a set of command flags. */
    class Commands(@JvmField val flagSet: FlagSet)

    /** A set of flags: a flag is set when [flags] holds true for it. */
    class FlagSet(@JvmField val flags: SparseBooleanArray)
}
