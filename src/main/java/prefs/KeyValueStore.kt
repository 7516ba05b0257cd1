package prefs

/** Typed values under string keys; a value read as another type reads as null. */
interface KeyValueStore {
    fun keys(): Set<String>

    fun getString(key: String): String?

    fun getBoolean(key: String): Boolean?

    fun getInt(key: String): Int?

    fun getLong(key: String): Long?

    fun getFloat(key: String): Float?

    fun getDouble(key: String): Double?

    fun putString(s: String, value: String)

    fun putBoolean(s: String, z: Boolean)

    fun putInt(i: Int, s: String)

    fun putLong(s: String, l1: Long)

    fun putFloat(s: String, f1: Float)

    fun putDouble(s: String, d1: Double)

    fun remove(key: String)

    fun state(): String
}
