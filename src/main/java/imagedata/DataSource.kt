package imagedata

/** Coil's DataSource: where a loaded image came from. */
enum class DataSource { MEMORY_CACHE, MEMORY, DISK, NETWORK }
