package com.bumptech.glide.load.data

import android.content.res.AssetManager
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource

/** Glide's asset path fetchers under one name: kind 0 opens the asset as a stream, any other kind as a file descriptor. */
class j_2(assets: AssetManager, path: String, kind: Int) : DataFetcher<Any> {
    @Suppress("UNCHECKED_CAST")
    private val delegate: DataFetcher<Any> = (if (kind == 0) StreamAssetPathFetcher(assets, path) else FileDescriptorAssetPathFetcher(assets, path)) as DataFetcher<Any>

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) = delegate.loadData(priority, callback)

    override fun cleanup() = delegate.cleanup()

    override fun cancel() = delegate.cancel()

    override fun getDataClass(): Class<Any> = delegate.dataClass

    override fun getDataSource(): DataSource = delegate.dataSource
}
