package app.loading

import android.content.res.AssetManager
import android.content.res.Resources

/** A loader that turns its model into another and loads that with [delegate], or serves assets. */
class DelegatingLoader private constructor(val resources: Resources?, val assets: AssetManager?, val delegate: Any?) : Loader {
    /** Loads resource ids through [delegate] as android.resource Uris. */
    constructor(resources: Resources, delegate: Loader) : this(resources, null, delegate)

    /** Loads file:///android_asset Uris with fetchers from [factory]. */
    constructor(kind: Int, assets: AssetManager, factory: AssetFetcherFactory) : this(null, assets, factory)
}
