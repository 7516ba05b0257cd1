package metadata.exceptions

/** An internal error of reflection (an unsupported declaration and the like). */
class ReflectionError(message: String) : Error(message)
