package inject

/** Holds the value (an application Context) a component is built with. */
class ContextHolder(val value: Any?)
