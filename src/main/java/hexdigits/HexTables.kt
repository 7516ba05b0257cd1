package hexdigits

/** Hex digit tables. */
object HexTables {
    private const val LOWER_CASE_HEX_DIGITS = "0123456789abcdef"

    /** For each byte value, its two lower-case hex digits packed as (first shl 8) or second. */
    @JvmField
    val BYTE_TO_CHARS = IntArray(256) { (LOWER_CASE_HEX_DIGITS[it shr 4].code shl 8) or LOWER_CASE_HEX_DIGITS[it and 0xF].code }
}
