package org.jetbrains.kotlin.resolve.calls.inference

/** kotlin-reflect's CapturedTypeConstructor under the compiler's package name the code uses. */
typealias CapturedTypeConstructor = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
