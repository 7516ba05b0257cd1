package keys

/** DataStore's Preferences.Key: a stored value's name (keys with the same name are equal). */
data class Key(val name: String) {
    override fun toString(): String = name
}
