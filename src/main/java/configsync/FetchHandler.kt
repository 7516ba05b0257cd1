package configsync

/** Firebase Remote Config's fetch handler. */
class FetchHandler
