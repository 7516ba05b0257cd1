package binary

/** A class found for its Kotlin metadata (kotlin-reflect's KotlinClassFinder.Result) under the name the metadata readers use. */
typealias DeserializedSource = kclass.LookupResult
