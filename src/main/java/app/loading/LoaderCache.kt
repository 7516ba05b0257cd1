package app.loading

/** A cache of loaded models, of the given size. */
class LoaderCache(val size: Int)
