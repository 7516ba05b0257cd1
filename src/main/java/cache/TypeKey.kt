package cache

import reflection.TypeInfo

/** A type argument used as a cache key; equal when the types are equal. */
data class TypeKey(val type: TypeInfo)
