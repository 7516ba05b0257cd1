package emoji

import emoji.LoaderCallbackWrapper

/** Loads the emoji metadata and tells [callback]. */
interface MetadataLoader {
    fun load(callback: LoaderCallbackWrapper)
}
