package org.jetbrains.kotlin.types

/** kotlin-reflect's KotlinType under the compiler's package name the code uses. */
typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
