package jsonconfig

/** Settings of a JSON data encoder: encoders per type, the fallback and whether null values are left out. */
class JsonSettings(
    @JvmField val objectEncoders: Map<Class<*>, Any?>,
    @JvmField val valueEncoders: Map<Class<*>, Any?>,
    @JvmField val fallbackEncoder: Any?,
    @JvmField val ignoreNullValues: Boolean
)
