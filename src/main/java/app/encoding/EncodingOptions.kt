package app.encoding

/** Glide's Options, handed to an encoder. */
typealias EncodingOptions = com.bumptech.glide.load.Options
