// Stand-in for the consent platform's (com.lorrefen, not served) library error.
package com.lorrefen.cmplibrary.exception

open class ConsentLibExceptionK(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
