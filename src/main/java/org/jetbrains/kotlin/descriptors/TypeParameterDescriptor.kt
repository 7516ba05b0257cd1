package org.jetbrains.kotlin.descriptors

/** kotlin-reflect's TypeParameterDescriptor under the compiler's package name the code uses. */
typealias TypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
