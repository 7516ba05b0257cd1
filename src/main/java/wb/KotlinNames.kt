package wb

/** Kotlin stdlib types under the short names the code uses. */
typealias g_2<T> = kotlin.Lazy<T>
typealias LazyValue<T> = kotlin.Lazy<T>
typealias h_2 = kotlin.LazyThreadSafetyMode
typealias LazyMode = kotlin.LazyThreadSafetyMode
typealias j_2<A, B> = kotlin.Pair<A, B>

/** Marks a lazy value that has not been computed yet. */
object UninitializedValue
