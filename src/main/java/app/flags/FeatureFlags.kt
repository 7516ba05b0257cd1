package app.flags

/** The remote feature flags that RemoteConfigSetup is built with (one Koin single). */
class FeatureFlags
