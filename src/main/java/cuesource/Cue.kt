package cuesource

/** ExoPlayer's Cue, as far as its line position is read and changed. */
class Cue(@JvmField val text: CharSequence?, @JvmField val line: Float, @JvmField val lineType: Int) {
    fun buildUpon(): Builder = Builder(text, line, lineType)

    class Builder(private val text: CharSequence?, @JvmField var line: Float, @JvmField var lineType: Int) {
        fun build(): Cue = Cue(text, line, lineType)
    }
}
