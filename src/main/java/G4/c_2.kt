package G4

/** A future whose result is awaited (Guava's ListenableFuture under its R8 name; only Future's members are used). */
typealias c_2<V> = java.util.concurrent.Future<V>
