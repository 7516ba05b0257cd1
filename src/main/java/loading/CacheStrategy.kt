package loading

import com.bumptech.glide.load.DataSource

/** Says whether data from a source may be written to the disk cache. */
fun interface CacheStrategy {
    fun isCacheable(source: DataSource): Boolean
}
