package sa

/** How query parameter values are encoded. */
enum class EncodingMode {
    ENCODE_IF_NEEDED,
    ENCODE_ALWAYS,
    ENCODE_COMPONENT
}
