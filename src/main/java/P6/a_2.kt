package P6

/** multiplatform-settings' Settings under R8's short name: the typed key-value store (prefs.KeyValueStore). */
typealias a_2 = prefs.KeyValueStore
