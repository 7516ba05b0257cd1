package app.preferences

/** Stores preferences. */
interface PreferenceStore
