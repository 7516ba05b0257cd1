package io.ktor.client.plugins.auth

import io.ktor.client.plugins.auth.AuthProvider

/** The Auth plugin's configuration (R8 name c_2): [a] the auth providers installed, in order. */
class c_2 {
    @JvmField
    val a: MutableList<AuthProvider> = ArrayList()
}
