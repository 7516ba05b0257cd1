package base

/** A fragment that names the tag it is added under. */
interface TagProvider {
    fun tag(): String
}
