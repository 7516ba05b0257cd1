package markers

/** kotlin-reflect's SimpleTypeMarker. */
typealias SimpleTypeRef = kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
