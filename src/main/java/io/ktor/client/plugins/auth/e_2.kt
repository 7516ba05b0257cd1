package io.ktor.client.plugins.auth

/** The Auth plugin's request handler under R8's short name. */
class e_2(
    @JvmField val providers: List<AuthProvider>,
    @JvmField val versions: Da.c_2,
    @JvmField val versionKey: Ba.a_2,
    @JvmField val cont: Any?
)
