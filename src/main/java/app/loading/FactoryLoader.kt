package app.loading

/** A loader whose fetchers come from [factory]. */
class FactoryLoader(val factory: Any) : Loader
