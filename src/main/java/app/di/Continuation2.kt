/*
 * Declares a continuation that carries a context and takes an untyped result.
 */
package app.di

public interface Continuation2<in T> {
    public val context: CoroutineContext
    public fun resumeWith(result: Any?)
}
