package org.jetbrains.kotlin.types

/** kotlin-reflect's TypeSubstitution under the compiler's package name the code uses. */
typealias TypeSubstitution = kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
