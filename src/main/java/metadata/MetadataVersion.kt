package metadata

/** kotlin-reflect's JvmMetadataVersion under the name the metadata readers use. */
typealias MetadataVersion = FormatVersion
