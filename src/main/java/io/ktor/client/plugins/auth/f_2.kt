package io.ktor.client.plugins.auth

import java.util.concurrent.ConcurrentHashMap

/** The Auth plugin's response handler under R8's short name. */
class f_2(
    @JvmField val builder: ea.c_2<*>,
    @JvmField val providers: List<AuthProvider>,
    @JvmField val versions: ConcurrentHashMap<Any, Any>,
    @JvmField val versionKey: Ba.a_2,
    @JvmField val cont: Any?
)
