package data.source

/** A package's member container (kotlin-reflect's ProtoContainer.Package). */
interface PackageContainer
