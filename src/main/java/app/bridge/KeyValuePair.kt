package app.bridge

/** WorkManager's Preference: a long value under a key. */
typealias KeyValuePair = androidx.work.impl.model.Preference
