package emoji

/** Loads the emoji metadata from a downloadable font, on [executor] once set under [lock]. */
class FontMetadataLoader : MetadataLoader {
    val lock = Any()
    var executor: java.util.concurrent.Executor? = null

    override fun load(callback: LoaderCallbackWrapper) {
        callback.onFailed(UnsupportedOperationException("Emoji fonts are not downloaded here."))
    }
}
