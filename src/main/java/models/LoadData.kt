package models

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher

/** One load: the key of its data and the fetcher that loads it. */
class LoadData(val key: Key, val fetcher: DataFetcher<*>)
