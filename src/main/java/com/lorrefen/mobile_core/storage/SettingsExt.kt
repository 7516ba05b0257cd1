/*
 * Adds typed get and set helpers to a_2 storage: the reified type picks the matching getter or
 * putter, and unlisted types fail through error with IllegalStateException. JsonPrimitive values
 * are stored under the first kind that fits, tried as string, Int, Boolean, Long, finite Float,
 * then Double; JsonNull removes the key. Values are read back by trying getters in the order
 * String, Int, Boolean, Long, Float, Double.
 */
package com.lorrefen.mobile_core.storage

import P6.a_2
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.float
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

/**
 * Synchronously returns the value of type [T] for the given [key].
 * Uses reified access to determine the appropriate retrieval method.
 *
 * If the retrieved value is null, this function throws a [NullPointerException].
 */
public inline fun <reified T> a_2.get(key: String): T = (when (T::class) {
    // Only JsonElement is matched, not JsonPrimitive; because getJsonPrimitive yields JsonNull
    // rather than null, a missing key never triggers the NullPointerException on this path.
    JsonElement::class -> this.getJsonPrimitive(key)
    Boolean::class -> this.getBoolean(key)
    Int::class -> this.getInt(key)
    Long::class -> this.getLong(key)
    Float::class -> this.getFloat(key)
    Double::class -> this.getDouble(key)
    String::class -> this.getString(key)
    else -> error("no type set for '${T::class}')")
} ?: throw NullPointerException()) as T

/**
 * [JsonPrimitive] related API
 */

public fun a_2.putJsonPrimitive(key: String, value: JsonPrimitive) {
    when {
        value.isString -> putString(key, value.content)
        // Examples: quoted "42" stays a String; 42 is an Int; 3000000000 is too big for Int and
        // becomes a Long; 1.5 is a Float; 1e39 overflows Float to infinity and falls through to
        // Double.
        value.intOrNull != null -> putInt(value.int, key)
        value.booleanOrNull != null -> putBoolean(key, value.boolean)
        value.longOrNull != null -> putLong(key, value.long)
        value.floatOrNull != null && value.floatOrNull?.isFinite() == true -> putFloat(key, value.float)
        value.doubleOrNull != null -> putDouble(key, value.double)
        // JsonNull reaches this branch because none of the numeric or boolean parses accept its
        // content.
        value is JsonNull -> remove(key)
    }
}

public fun a_2.getJsonPrimitive(key: String): JsonPrimitive {
    // The first getter with a non-null value decides the type; when all return null, the key reads
    // as JsonNull.
    getString(key)?.let { return JsonPrimitive(it) }
    getInt(key)?.let { return JsonPrimitive(it) }
    getBoolean(key)?.let { return JsonPrimitive(it) }
    getLong(key)?.let { return JsonPrimitive(it) }
    getFloat(key)?.let { return JsonPrimitive(it) }
    getDouble(key)?.let { return JsonPrimitive(it) }
    return JsonNull
}

public fun a_2.removeKeysStartingWith(prefix: String) {
    // Matching is case-sensitive, and filter builds a separate list of keys before any remove
    // runs.
    keys().filter { it.startsWith(prefix, ignoreCase = false) }.forEach { remove(it) }
}

/**
 * 	Synchronously set a value of type [T] for the given [key].
 * 	Uses reified access to determine the appropriate property.
 */
public inline fun <reified T> a_2.set(key: String, value: T) = when (T::class) {
    // Types must match exactly: JsonElement and JsonNull are rejected here, and only JsonPrimitive
    // is accepted for JSON values.
    Boolean::class -> this.putBoolean(key, value as Boolean)
    Int::class -> this.putInt(value as Int, key)
    Long::class -> this.putLong(key, value as Long)
    Float::class -> this.putFloat(key, value as Float)
    Double::class -> this.putDouble(key, value as Double)
    String::class -> this.putString(key, value as String)
    JsonPrimitive::class -> this.putJsonPrimitive(key, value as JsonPrimitive)
    else -> error("no type set for '${T::class}')")
}

public fun a_2.set(key: String, value: JsonPrimitive) {
    putJsonPrimitive(key, value)
}
