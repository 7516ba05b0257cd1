package capture

/** kotlin-reflect's old-inference CapturedType. */
typealias LegacyCapturedType = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
