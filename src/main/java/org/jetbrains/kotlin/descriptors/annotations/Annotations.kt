package org.jetbrains.kotlin.descriptors.annotations

/** kotlin-reflect's Annotations under the compiler's package name the code uses. */
typealias Annotations = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
