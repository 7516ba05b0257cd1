package queue

/** The result of a poll that found no element (a closed or empty queue). */
class FailedPoll(@JvmField val cause: Throwable?)
