package codec

/** The parts SharedUtils.encode writes: kind, the suffix of kinds 5 and 6, name, index and value. */
class ConfigCode(
    @JvmField val kind: Int,
    @JvmField val suffix: String?,
    @JvmField val name: String?,
    @JvmField val index: Int,
    @JvmField val value: String?
)
