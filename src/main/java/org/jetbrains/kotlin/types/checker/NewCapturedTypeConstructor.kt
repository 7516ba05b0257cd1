package org.jetbrains.kotlin.types.checker

/** kotlin-reflect's NewCapturedTypeConstructor under the compiler's package name the code uses. */
typealias NewCapturedTypeConstructor = kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
