/*
 * Holds what a logging handler needs: format flag, logger, filters, sanitized headers, level,
 * builder and continuation, all fixed at construction.
 */
package ia

/** Ktor Logging's request/response logging handler under R8's short name. */
class l_2(
    @JvmField val okHttpFormat: Boolean,
    @JvmField val logger: Any?,
    @JvmField val filters: List<Any>?,
    @JvmField val sanitized: List<Any>,
    @JvmField val level: k_2,
    @JvmField val builder: ea.c_2<*>,
    @JvmField val cont: Any?
) {
    /**
     * Takes every setting except filters, which it leaves null.
     */
    constructor(okHttpFormat: Boolean, logger: Any?, sanitized: List<Any>, level: k_2, builder: ea.c_2<*>, cont: Any?) :
        this(okHttpFormat, logger, null, sanitized, level, builder, cont)
}
