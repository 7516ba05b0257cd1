package streams

/** Glide's stream that keeps the IOException its source threw. */
typealias CatchingStream = com.bumptech.glide.util.ExceptionPassthroughInputStream
