package loading

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher

/** Told when a source load is ready, failed, or must run again on another thread. */
interface FetcherCallback {
    fun onReady(key: Key, data: Any?, fetcher: DataFetcher<*>, source: DataSource, originalKey: Key?)

    fun onFailed(key: Key?, e: Exception, fetcher: DataFetcher<*>, source: DataSource)

    fun reschedule(reason: Int)
}
