package wb

/** Kotlin stdlib types under the short names the code uses. */
typealias LazyValue<T> = kotlin.Lazy<T>
typealias LazyMode = kotlin.LazyThreadSafetyMode

/** Marks a lazy value that has not been computed yet. */
object UninitializedValue
