package configsync

/** Firebase Remote Config's activated-config cache. */
class CacheClient
