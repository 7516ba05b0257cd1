package checker

import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import types.SimpleType

/** Intersects simple types through kotlin-reflect's classic type system context. */
class TypeIntersector private constructor() {
    fun intersect(types: List<SimpleType>): SimpleType =
        SimpleClassicTypeSystemContext.INSTANCE.intersectTypes(types) as SimpleType

    companion object {
        @JvmField
        val INSTANCE = TypeIntersector()
    }
}
