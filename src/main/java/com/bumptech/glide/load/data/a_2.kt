package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource

/** Glide's local Uri fetchers under one name: kind 1 opens the Uri as a stream, any other kind as a file descriptor. */
class a_2(resolver: ContentResolver, uri: Uri, kind: Int) : DataFetcher<Any> {
    @Suppress("UNCHECKED_CAST")
    private val delegate: DataFetcher<Any> = (if (kind == 1) StreamLocalUriFetcher(resolver, uri) else FileDescriptorLocalUriFetcher(resolver, uri)) as DataFetcher<Any>

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) = delegate.loadData(priority, callback)

    override fun cleanup() = delegate.cleanup()

    override fun cancel() = delegate.cancel()

    override fun getDataClass(): Class<Any> = delegate.dataClass

    override fun getDataSource(): DataSource = delegate.dataSource
}
