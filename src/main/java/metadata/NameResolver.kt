package metadata

/** kotlin-reflect's NameResolver: the strings and class names of a metadata string table, by index. */
interface NameResolver {
    fun getString(index: Int): String

    /** The class name in ClassId form: "a/b/C.D" (package with slashes, nested classes with dots). */
    fun getClassName(index: Int): String

    fun isLocalClassName(index: Int): Boolean
}
