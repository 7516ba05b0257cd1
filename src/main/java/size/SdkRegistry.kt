package size

/** Coil's SizeResolver: works out the size an image is loaded at. */
interface SdkRegistry {
    suspend fun resolveSize(): Size
}
