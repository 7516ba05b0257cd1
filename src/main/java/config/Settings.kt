package config

/** Settings object handed to the merged adapter's settings constructor and to trackLoaded; no member is read. */
class Settings
