package reference

/** A key that a weak reference is made for. */
interface ReferenceKey
