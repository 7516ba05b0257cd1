package rawio

/** Okio's Buffer. */
typealias ReadBuffer = okio.Buffer
