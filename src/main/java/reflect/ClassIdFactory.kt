package reflect

import names.ClassId
import names.QualifiedName

/** kotlin-reflect's ClassId.fromString: "a/b/C.D" is class C.D in package a.b. */
object ClassIdFactory {
    @JvmStatic
    fun create(name: String, isLocal: Boolean): ClassId {
        val packageName = name.substringBeforeLast('/', "").replace('/', '.')
        val className = name.substringAfterLast('/')
        // A local class keeps its name as written; only the package part is split off.
        return ClassId(QualifiedName(packageName), QualifiedName(className))
    }
}
