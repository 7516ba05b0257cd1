package futures

/** Guava's ListenableFuture under the name the await helper uses. */
typealias ListenableFuture<V> = com.google.common.util.concurrent.ListenableFuture<V>
