package bd

/** kotlin.text's String.replace(old, new) under the short name the code uses. */
object q_2 {
    @JvmStatic
    fun J(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
