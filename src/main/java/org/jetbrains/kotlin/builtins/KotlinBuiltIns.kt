package org.jetbrains.kotlin.builtins

/** kotlin-reflect's KotlinBuiltIns under the compiler's package name the code uses. */
typealias KotlinBuiltIns = kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
