package app.loading

/** Builds a loader, with the multi-factory for the loaders it delegates to. */
interface LoaderFactory {
    fun buildLoader(factory: MultiLoaderFactory): Loader
}
