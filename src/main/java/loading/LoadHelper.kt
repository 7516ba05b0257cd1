package loading

/** What a load is done with: here its cache strategy. */
class LoadHelper(val cacheStrategy: CacheStrategy)
