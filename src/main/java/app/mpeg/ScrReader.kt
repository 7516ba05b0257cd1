/*
 * Extracts the 33-bit clock reference spread over the first five of nine header bytes once the
 * marker bits check out; the parser's position is restored, so the caller can still read the whole
 * header.
 */
package app.mpeg

import mediautil.ByteParser

/** Reads the system clock reference of an MPEG-PS pack header. */
object ScrReader {
    /** The SCR of the pack header at the parser's position (left unchanged), or -9223372036854775807 when unreadable. */
    fun readScr(parser: ByteParser): Long {
        val originalPosition = parser.position
        // Fewer than nine bytes left returns the unset value without reading anything.
        if (parser.bytesLeft() < 9) {
            return -9223372036854775807L
        }
        val scrBytes = ByteArray(9)
        parser.readBytes(scrBytes, 0, scrBytes.size)
        // Restored before the marker check, so a rejected header also leaves the position
        // untouched.
        parser.setPosition(originalPosition)
        if (!checkMarkerBits(scrBytes)) {
            return -9223372036854775807L
        }
        // Seven fields are joined, 3+2+8+5+2+8+5 = 33 bits, with the marker bits between them
        // masked out.
        return (((scrBytes[0].toLong() and 0x38L) shr 3) shl 30) or
            ((scrBytes[0].toLong() and 0x03L) shl 28) or
            ((scrBytes[1].toLong() and 0xFFL) shl 20) or
            (((scrBytes[2].toLong() and 0xF8L) shr 3) shl 15) or
            ((scrBytes[2].toLong() and 0x03L) shl 13) or
            ((scrBytes[3].toLong() and 0xFFL) shl 5) or
            ((scrBytes[4].toLong() and 0xF8L) shr 3)
    }

    private fun checkMarkerBits(scrBytes: ByteArray): Boolean =
        (scrBytes[0].toInt() and 0xC4) == 0x44 &&
            (scrBytes[2].toInt() and 0x04) == 0x04 &&
            (scrBytes[4].toInt() and 0x04) == 0x04 &&
            (scrBytes[5].toInt() and 0x01) == 0x01 &&
            (scrBytes[8].toInt() and 0x03) == 0x03
}
