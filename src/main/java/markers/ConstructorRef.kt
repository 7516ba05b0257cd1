package markers

/** kotlin-reflect's TypeConstructorMarker. */
typealias ConstructorRef = kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
