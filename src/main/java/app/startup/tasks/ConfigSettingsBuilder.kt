package app.startup.tasks

/** The remote-config settings; the copy constructor builds the settings from a builder. */
class ConfigSettingsBuilder() {
    /** Twelve hours unless set. */
    var minimumFetchIntervalInSeconds: Long = 12L * 60 * 60

    constructor(builder: ConfigSettingsBuilder) : this() {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds
    }
}
