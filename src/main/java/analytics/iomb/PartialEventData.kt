/*
 * Holds an event's category and comment, and either one may be null.
 */
package analytics.iomb

data class PartialEventData(
    val category: String?,
    val comment: String?,
)
