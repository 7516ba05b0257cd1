package app.network2

/** Ktor's HttpTimeout configuration under its short name. */
typealias g0_2 = io.ktor.client.plugins.HttpTimeout.HttpTimeoutCapabilityConfiguration
