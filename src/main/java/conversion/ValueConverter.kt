package conversion

/** An untyped converter (Retrofit's Converter) under the name TypedHolder implements. */
typealias ValueConverter = converter.Converter<Any?, Any?>
