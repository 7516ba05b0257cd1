package org.jetbrains.kotlin.types.checker

/** kotlin-reflect's KotlinTypeRefiner under the compiler's package name the code uses. */
typealias KotlinTypeRefiner = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
