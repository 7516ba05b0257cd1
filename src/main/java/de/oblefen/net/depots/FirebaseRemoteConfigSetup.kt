package de.oblefen.net.depots

import app.startup.tasks.RemoteConfig

/** Gives the depot holders the app's remote config. */
class FirebaseRemoteConfigSetup {
    val remoteConfig: RemoteConfig = RemoteConfig.getInstance()
}
