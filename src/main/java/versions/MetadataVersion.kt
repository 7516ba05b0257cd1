package versions

/** kotlin-reflect's JvmMetadataVersion (metadata.MetadataVersion) under the name the source resolver uses. */
typealias MetadataVersion = metadata.MetadataVersion
