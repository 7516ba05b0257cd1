package kinds

/** The kind of a class declaration (kotlin-reflect's ClassKind). */
enum class ClassKind {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT,
    COMPANION_OBJECT
}
