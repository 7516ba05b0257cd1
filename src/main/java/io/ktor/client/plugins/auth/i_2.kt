package io.ktor.client.plugins.auth

import io.ktor.util.AttributeKey

/** The Auth plugin's keys under R8's short name: [d] the client attribute holding the providers. */
object i_2 {
    @JvmField
    val d = AttributeKey<List<AuthProvider>>("AuthProviders")
}
