package markers

/** kotlin-reflect's KotlinTypeMarker under the name the type-system code uses. */
typealias TypeRef = kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
