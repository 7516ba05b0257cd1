package g0

/** A data store's storage connection (R8 name h_2). */
interface h_2 : java.io.Closeable
