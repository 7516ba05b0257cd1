package app.repository

import app.preferences.PreferenceStore

/** Reads and writes preferences through [store]. */
class PreferenceRepository(val store: PreferenceStore)
