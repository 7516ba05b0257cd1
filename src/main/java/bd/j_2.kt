package bd

/** kotlin.text's CharSequence.contains(other, ignoreCase) under the short name the code uses. */
object j_2 {
    @JvmStatic
    fun P(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
