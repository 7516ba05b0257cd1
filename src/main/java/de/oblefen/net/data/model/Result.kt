/*
 * Wraps an operation's outcome as either data, an exception, or the shared loading state.
 */
package de.oblefen.net.data.model

sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Exception, val message: String = "") : Result<Nothing>()

    object Loading : Result<Nothing>()

    override fun toString(): String {
        /**
         * The when is exhaustive over the sealed subclasses, so it needs no else branch; the text
         * for Error leaves out its message.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
