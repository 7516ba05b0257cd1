package app.client.info

/** Builds identifiers and knows the tag its logs go under. */
interface IdentifierHolder {
    val logTag: String
}
