package app.views

/** A wrapper around a view source: unwrap gives the wrapped source, produce the view it holds. */
interface ViewWrapper {
    fun unwrap(): Any?

    fun produce(): Any?
}
