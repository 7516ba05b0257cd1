package sources

import binary.DeserializedSource

/** The source of a class whose companion's fields it holds (kotlin-reflect's KotlinJvmBinarySourceElement). */
interface CompanionSource {
    val deserializedSource: DeserializedSource?
}
