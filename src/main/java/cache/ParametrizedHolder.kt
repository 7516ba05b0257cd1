package cache

import java.util.concurrent.ConcurrentHashMap
import serializers.Serializer

/** The serializers of one generic class, per list of type arguments. */
class ParametrizedHolder {
    val entries = ConcurrentHashMap<List<TypeKey>, Result<Serializer?>>()
}
