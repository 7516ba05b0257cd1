/*
 * Maps a Java class to its JVM type descriptor by checking void, then arrays, then primitives, and
 * otherwise building an object descriptor.
 */
package reflection

/** JVM type descriptors of classes (kotlin-reflect's ReflectClassUtil desc): "I", "[J", "Ljava/lang/String;". */
object JvmTypeName {
    @JvmStatic
    fun descriptorOf(type: Class<*>): String = when {
        type == Void.TYPE -> "V"
        // An array's class name is already a descriptor in dotted form, so "[Ljava.lang.String;"
        // becomes "[Ljava/lang/String;".
        type.isArray -> type.name.replace('.', '/')
        type.isPrimitive -> when (type) {
            Integer.TYPE -> "I"
            java.lang.Long.TYPE -> "J"
            java.lang.Boolean.TYPE -> "Z"
            java.lang.Byte.TYPE -> "B"
            Character.TYPE -> "C"
            java.lang.Short.TYPE -> "S"
            java.lang.Float.TYPE -> "F"
            else -> "D"
        }
        else -> "L" + type.name.replace('.', '/') + ";"
    }
}
