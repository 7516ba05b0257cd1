package app.loading

/** A loader that looks models up in [cache] first. */
class CachingLoader(val cache: LoaderCache, val kind: Int) : Loader
