package sa

/** Joins query parameters into "name=value" pairs, encoding the values in the given mode. */
class ParameterFormatter(@JvmField val mode: EncodingMode)
