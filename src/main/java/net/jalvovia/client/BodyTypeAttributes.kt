package net.jalvovia.client

import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

/**
 * setBodyType writes this key and removes it when the type is null.
 */
val BodyTypeAttributeKey: AttributeKey<TypeInfo> = AttributeKey(
    "BodyTypeAttributeKey",
    TypeInfo(
        TypeInfo::class,
        // falls back to no KType when it cannot be resolved
        try {
            // Catching Throwable keeps a failed resolution from breaking key initialization.
            typeOf<TypeInfo>()
        } catch (e: Throwable) {
            null
        }
    )
)
