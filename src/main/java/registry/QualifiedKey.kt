package registry

/** A component key of the Firebase component registry: the component's class. */
class QualifiedKey private constructor(val type: Class<*>) {
    companion object {
        @JvmStatic
        fun of(type: Class<*>): QualifiedKey = QualifiedKey(type)
    }
}
