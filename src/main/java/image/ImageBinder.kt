package image

/** The image loader (images.ImageBinder). */
typealias ImageBinder = images.ImageBinder
