package checker

/** kotlin-reflect's TypeCheckerState.SupertypesPolicy. */
typealias SubstitutionPolicy = kotlin.reflect.jvm.internal.impl.types.TypeCheckerState.SupertypesPolicy
