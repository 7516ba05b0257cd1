package app.collections2

/** Text built from values and separators; it reads as the text built so far. */
class Accumulator(private val builder: StringBuilder = StringBuilder()) : CharSequence by builder {
    fun appendValue(value: Any?) {
        builder.append(value)
    }

    fun appendText(text: String) {
        builder.append(text)
    }

    override fun toString(): String = builder.toString()
}
