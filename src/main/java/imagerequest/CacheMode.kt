/*
 * Pairs a read flag with a write flag for each cache.
 */
package imagerequest

/** Coil's CachePolicy. */
enum class CacheMode(@JvmField val readEnabled: Boolean, @JvmField val writeEnabled: Boolean) {
    ENABLED(true, true),
    READ_ONLY(true, false),
    WRITE_ONLY(false, true),
    DISABLED(false, false)
}
