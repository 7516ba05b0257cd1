package app.loading

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/** Makes a fetcher for the data behind a Uri. */
interface UriFetcherFactory {
    fun createFetcher(data: Uri): DataFetcher<*>
}
