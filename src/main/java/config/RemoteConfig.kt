package config

/** Firebase Remote Config under the name the analysis wrapper uses. */
typealias RemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig
