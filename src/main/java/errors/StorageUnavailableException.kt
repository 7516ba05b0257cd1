package errors

/** Thrown when the platform's key-value storage cannot be opened. */
class StorageUnavailableException(message: String? = null) : Exception(message)
