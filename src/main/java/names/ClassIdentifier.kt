package names

/** kotlin-reflect's ClassId: a package name and the class name relative to it. */
class ClassIdentifier(@JvmField val packageName: QualifiedName, @JvmField val relativeName: QualifiedName) {
    /** A top-level class: its package and its simple name. */
    constructor(packageName: QualifiedName, shortName: Identifier) : this(packageName, QualifiedName(shortName.asString()))

    /** The class nested in this one under name. */
    fun nested(name: Identifier): ClassIdentifier =
        ClassIdentifier(packageName, QualifiedName(relativeName.unsafe.text + "." + name.asString()))

    override fun toString(): String =
        if (packageName.unsafe.isRoot()) relativeName.toString() else "$packageName/$relativeName"
}
