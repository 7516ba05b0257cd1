package configsync

/** Firebase Remote Config's metadata client. */
class MetadataClient
