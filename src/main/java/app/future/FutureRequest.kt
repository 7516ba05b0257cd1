package app.future

/** The completer of a future (set / setException) under the second package the code uses. */
typealias FutureRequest = futures.FutureRequest
