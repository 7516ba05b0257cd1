package support

/** Session limits: the most custom exception events and the most complete sessions kept. */
data class CustomExceptionSettings(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)
