package ra

/**
 * Ktor's URL codecs under the short name the code uses: a the URL alphabet (letters and digits), c
 * the other bytes a parameter keeps as they are and h(byte) the byte percent-encoded.
 */
object b_2 {
    private const val HEX = "0123456789ABCDEF"

    @JvmField
    val a: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

    @JvmField
    val c: Set<Byte> = listOf('-', '.', '_', '~').map { it.code.toByte() }.toSet()

    @JvmStatic
    fun h(byte: Byte): String {
        val code = byte.toInt() and 0xff
        return "%" + HEX[code shr 4] + HEX[code and 15]
    }
}
