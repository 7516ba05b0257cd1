package markers

/** kotlin-reflect's CaptureStatus. */
typealias CaptureMode = kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
