package names

/** kotlin-reflect's ClassId: a package name and the class name relative to it. */
class ClassIdentifier(@JvmField val packageName: QualifiedName, @JvmField val relativeName: QualifiedName) {
    override fun toString(): String =
        if (packageName.unsafe.isRoot()) relativeName.toString() else "$packageName/$relativeName"
}
