package markers

/** kotlin-reflect's ArgumentList (a list of type arguments that is itself an argument list marker). */
typealias ArgumentArray = kotlin.reflect.jvm.internal.impl.types.model.ArgumentList
