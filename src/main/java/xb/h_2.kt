package xb

/** kotlin.collections' ByteArray.copyOfRange(fromIndex, toIndex) under the short name the code uses. */
object h_2 {
    @JvmStatic
    fun Z(fromIndex: Int, array: ByteArray, toIndex: Int): ByteArray = array.copyOfRange(fromIndex, toIndex)
}
