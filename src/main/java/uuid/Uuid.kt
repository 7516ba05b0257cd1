package uuid

import hexformat.encodeLongToBytes
import java.io.Serializable

/**
 * An immutable universally unique identifier (UUID).
 * A UUID represents a 128-bit value, kept as its most and least significant 64 bits.
 */
class Uuid(
    val mostSigBits: Long,
    val leastSigBits: Long,
) : Comparable<Uuid>, Serializable {

    /**
     * Compares this object to the specified object.  The result is `true` if and only if the argument is a UUID object
     * that contains the same value, bit for bit, as this UUID.
     *
     * @param other The object to be compared.
     *
     * @return `true` if the objects are the same, `false` otherwise.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Uuid) {
            return false
        }
        return mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    /**
     * Equal UUIDs have equal halves, so they always hash alike. The two halves are XORed first,
     * then folded to 32 bits by Long.hashCode.
     */
    override fun hashCode(): Int = (mostSigBits xor leastSigBits).hashCode()

    /**
     * Compares the specified UUID with this UUID.
     *
     * The first of two UUIDs is greater than the second if the most significant field in which the UUIDs differ is greater for the first UUID.
     *
     * @param other `Uuid` to which this `Uuid` is to be compared.
     *
     * @return -1, 0 or 1 as this `Uuid` is less than, equal to, or greater than `other`.
     */
    override
    /**
     * Flipping the sign bit maps unsigned order onto signed order. For example, 0x8000000000000000
     * becomes 0 and 0x7FFFFFFFFFFFFFFF becomes -1, so the first sorts above the second.
     */
    fun compareTo(other: Uuid): Int =
        // Both halves are compared as unsigned numbers.
        if (mostSigBits != other.mostSigBits) {
            (mostSigBits xor Long.MIN_VALUE).compareTo(other.mostSigBits xor Long.MIN_VALUE)
        } else {
            (leastSigBits xor Long.MIN_VALUE).compareTo(other.leastSigBits xor Long.MIN_VALUE)
        }

    /**
     * Returns a `String` object representing this `Uuid`.
     *
     * @return a string representation of this `Uuid`.
     */
    public override
    fun toString(): String {
        // 36 characters are 32 hex digits plus four hyphens. The start positions give the
        // 8-4-4-4-12 groups, with hyphens at 8, 13, 18 and 23.
        val value = ByteArray(36)

        encodeLongToBytes(value = mostSigBits, bytes = value, bytesStartPosition = 0, fromValue = 0, toValue = 4)
        value[8] = 45 // 45 is the separator '-'

        encodeLongToBytes(value = mostSigBits, bytes = value, bytesStartPosition = 9, fromValue = 4, toValue = 6)
        value[13] = 45

        encodeLongToBytes(value = mostSigBits, bytes = value, bytesStartPosition = 14, fromValue = 6, toValue = 8)
        value[18] = 45

        encodeLongToBytes(value = leastSigBits, bytes = value, bytesStartPosition = 19, fromValue = 0, toValue = 2)
        value[23] = 45

        encodeLongToBytes(value = leastSigBits, bytes = value, bytesStartPosition = 24, fromValue = 2, toValue = 8)

        // Every byte written is ASCII, so decoding as UTF-8 gives one character per byte.
        return value.decodeToString()
    }

    companion object {
        val NIL: Uuid = Uuid(0L, 0L)
    }
}
