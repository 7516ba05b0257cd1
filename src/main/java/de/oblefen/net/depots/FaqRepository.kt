package de.oblefen.net.depots

import app.startup.tasks.RemoteConfig

/** FAQ labels of the depot tabs, read from remote config. */
class FaqRepository(private val setup: FirebaseRemoteConfigSetup) {
    val remoteConfig: RemoteConfig
        get() = setup.remoteConfig
}
