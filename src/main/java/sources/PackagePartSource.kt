package sources

import binary.DeserializedSource
import names.ClassId

/** The source of a package part's members (kotlin-reflect's JvmPackagePartSource): the part's JVM class. */
interface PackagePartSource {
    /** The JVM internal name of the facade class of a const property, or null. */
    val internalName: JvmClassName?

    /** The class already found for this part, or null. */
    val deserializedSource: DeserializedSource?

    fun classId(): ClassId
}

/** A JVM internal class name such as "a/b/C". */
class JvmClassName(private val internalName: String) {
    fun asString(): String = internalName

    override fun toString(): String = internalName
}
