package flags

/** The crash-report features the settings switch on: reports, ANRs and build ids. */
data class FeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
