package org.jetbrains.kotlin.types

/** kotlin-reflect's Variance under the compiler's package name the code uses. */
typealias Variance = kotlin.reflect.jvm.internal.impl.types.Variance
