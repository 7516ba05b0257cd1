package app.loading

/** Builds loaders for a model class and a data class. */
interface MultiLoaderFactory {
    fun build(model: Class<*>, data: Class<*>): Loader
}
