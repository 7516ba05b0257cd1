package store

/** What the settings are read in the context of (the settings cache). */
interface SettingsContext
