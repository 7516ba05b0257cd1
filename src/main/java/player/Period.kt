package player

/** A period of a timeline: its offset in its window. */
class Period {
    var offsetUs: Long = 0L
}
