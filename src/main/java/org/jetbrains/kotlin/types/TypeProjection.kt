package org.jetbrains.kotlin.types

/** kotlin-reflect's TypeProjection under the compiler's package name the code uses. */
typealias TypeProjection = kotlin.reflect.jvm.internal.impl.types.TypeProjection
