package cache

import reflection.ClassRef
import serializers.Serializer

/** A cache of serializers for generic classes, keyed by the class and its type arguments. */
interface ParametrizedCache {
    fun getCached(key: ClassRef, types: ArrayList<*>): Result<Serializer?>
}
