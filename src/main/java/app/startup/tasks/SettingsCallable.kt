package app.startup.tasks

import java.util.concurrent.Callable

/** Kind 0 applies the settings to the remote config, on the executor it is called on. */
class SettingsCallable(
    private val kind: Int,
    private val remoteConfig: RemoteConfig,
    private val settings: ConfigSettingsBuilder,
) : Callable<Void?> {
    override fun call(): Void? {
        if (kind == 0) {
            remoteConfig.setMinimumFetchIntervalInSeconds(settings.minimumFetchIntervalInSeconds)
        }
        return null
    }
}
