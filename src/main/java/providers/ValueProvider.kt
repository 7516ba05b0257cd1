package providers

/** Something that provides a value. */
interface ValueProvider

/** A value provider with a value of its own. */
abstract class DefaultValueProvider : ValueProvider {
    abstract fun provide(): Any?
}
