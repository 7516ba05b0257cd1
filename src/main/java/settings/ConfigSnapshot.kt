package settings

/** A fetched settings snapshot, as the settings task continues with it. */
class ConfigSnapshot
