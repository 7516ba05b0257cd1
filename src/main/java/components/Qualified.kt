package components

/** Firebase components' Qualified: a component type under a qualifier annotation. */
data class Qualified<T>(val qualifier: Class<out Annotation>, val type: Class<T>)
