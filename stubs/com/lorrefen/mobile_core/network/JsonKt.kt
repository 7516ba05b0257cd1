// Stand-in for the consent SDK's JSON settings (the SDK is not served).
package com.lorrefen.mobile_core.network

import kotlinx.serialization.json.JsonBuilder

/** The two JSON configurations of the consent SDK's network layer: [a] for reading, [b] for writing requests. */
object JsonKt {
    @JvmStatic fun a(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
        builder.coerceInputValues = true
    }

    @JvmStatic fun b(builder: JsonBuilder) {
        a(builder)
        builder.encodeDefaults = true
    }
}
