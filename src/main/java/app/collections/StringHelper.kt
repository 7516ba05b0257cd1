package app.collections

/**
 * String and enum helpers as R8 merged them: builderOf starts a StringBuilder with a text, and
 * values(count) stands for the constants of the enum a switch map is sized from (only their
 * number is read).
 */
object StringHelper {
    @JvmStatic
    fun builderOf(text: String): StringBuilder = StringBuilder(text)

    @JvmStatic
    fun values(count: Int): Array<Any?> = arrayOfNulls(count)
}
