package org.jetbrains.kotlin.descriptors

/** kotlin-reflect's ClassifierDescriptor under the compiler's package name the code uses. */
typealias ClassifierDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
