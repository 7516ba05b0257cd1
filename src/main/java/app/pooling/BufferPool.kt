package app.pooling

/** Glide's array pool. */
typealias BufferPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
