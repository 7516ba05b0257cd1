package app.startup.config

/** The remote-config values container under the name the setup uses. */
typealias ConfigSnapshot = com.google.firebase.remoteconfig.internal.ConfigContainer
