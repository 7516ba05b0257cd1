package rawio

/** Okio's Source. */
typealias RawByteSource = okio.Source
