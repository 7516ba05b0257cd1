package checker

/** kotlin-reflect's NewCapturedTypeConstructor. */
typealias CapturedConstructor = kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
