package Fd

import kotlinx.serialization.json.JsonBuilder

/** kotlinx.serialization's JsonBuilder under R8's short name. */
typealias i_2 = JsonBuilder

/** JsonBuilder.encodeDefaults under R8's short name. */
var i_2.a: Boolean
    get() = encodeDefaults
    set(value) { encodeDefaults = value }

/** JsonBuilder.explicitNulls under R8's short name. */
var i_2.b: Boolean
    get() = explicitNulls
    set(value) { explicitNulls = value }

/** JsonBuilder.ignoreUnknownKeys under R8's short name. */
var i_2.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }
