package linkify

/** Options of one text rendering. */
class LinkOptions(@JvmField val markdown: Boolean, @JvmField val flags: Int)
