package registry

/** Enhanced function signatures by "<class>.<jvm descriptor>", in the order added. */
class SignatureRegistry(private val kind: Int) {
    val entries: Any = LinkedHashMap<String, Any?>()
}
