package imageloader

/** Coil's RealImageLoader, as far as the image utilities hold it (weakly). */
class ImageLoaderCore
