package http

/** A reference the image loader maps to the value it stands for (its value, as is). */
class ResourceRef(@JvmField val value: Any?)
