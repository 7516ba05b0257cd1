package app.core

import app.util.Logger2

/** Makes the logger of a tag. */
object LogTag {
    fun create(tag: String): Logger2 = Logger2.forTag(tag)
}
