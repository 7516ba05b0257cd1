// Kotlin's lazy types under the package name the news rows import.
package lazyinit

typealias LazyMode = kotlin.LazyThreadSafetyMode
typealias LazyValue<T> = kotlin.Lazy<T>
