package app.loading

import android.content.res.AssetManager
import com.bumptech.glide.load.data.DataFetcher

/** Makes a fetcher for an asset. */
interface AssetFetcherFactory {
    fun createAssetFetcher(assets: AssetManager, path: String): DataFetcher<*>
}
