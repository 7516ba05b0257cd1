package app.startup.tasks

/** Firebase Remote Config under the name the setup uses. */
typealias RemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig
