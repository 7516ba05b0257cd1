package names

/** kotlin-reflect's ClassId under the name the metadata readers use. */
typealias ClassId = ClassIdentifier
