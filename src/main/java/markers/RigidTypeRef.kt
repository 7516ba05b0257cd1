package markers

/** kotlin-reflect's RigidTypeMarker. */
typealias RigidTypeRef = kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
