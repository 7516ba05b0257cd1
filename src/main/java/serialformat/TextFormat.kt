package serialformat

/** kotlinx.serialization's StringFormat. */
typealias TextFormat = kotlinx.serialization.StringFormat
