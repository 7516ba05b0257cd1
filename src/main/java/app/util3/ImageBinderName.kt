package app.util3

/** The image loader (images.ImageBinder) under the name the news rows import. */
typealias ImageBinder = images.ImageBinder
