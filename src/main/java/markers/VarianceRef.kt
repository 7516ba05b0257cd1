package markers

/** kotlin-reflect's TypeVariance. */
typealias VarianceRef = kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
