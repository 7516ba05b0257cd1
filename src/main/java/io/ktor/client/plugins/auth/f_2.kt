package io.ktor.client.plugins.auth

/** The Auth plugin's response handler under R8's short name. */
class f_2(
    @JvmField val builder: ea.c_2<*>,
    @JvmField val providers: List<AuthProvider>,
    @JvmField val versions: Da.c_2,
    @JvmField val versionKey: Ba.a_2,
    @JvmField val cont: Any?
)
