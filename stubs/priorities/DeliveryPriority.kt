// Stand-in for Google's datatransport runtime (not served here): nothing is uploaded.
package priorities

/** How urgent an upload is. */
enum class DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
