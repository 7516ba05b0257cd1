package app.constructor

/** kotlin-reflect's TypeParameterDescriptor. */
typealias TypeParameter = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
