package kotlinclass

/** kotlin-reflect's ReflectKotlinClass: a loaded class whose Kotlin metadata can be read. */
class ClassReader private constructor(@JvmField val klass: Class<*>) {
    companion object {
        /** A reader for classes that carry Kotlin metadata, null for others. */
        @JvmStatic
        fun create(klass: Class<*>): ClassReader? =
            if (klass.isAnnotationPresent(Metadata::class.java)) ClassReader(klass) else null
    }
}
