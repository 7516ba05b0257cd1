package io.ktor.client.plugins.auth

import java.util.concurrent.ConcurrentHashMap

/** The Auth plugin's request handler under R8's short name. */
class e_2(
    @JvmField val providers: List<AuthProvider>,
    @JvmField val versions: ConcurrentHashMap<Any, Any>,
    @JvmField val versionKey: Ba.a_2,
    @JvmField val cont: Any?
)
