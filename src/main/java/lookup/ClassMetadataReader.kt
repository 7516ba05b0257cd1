package lookup

import app.util3.BaseEncoder
import binary.DeserializedSource
import metadata.MetadataVersion
import names.ClassId

/** The class that [classId] names with its Kotlin metadata, or null (BaseEncoder's readClassMetadata). */
fun app.adapter2.MultiAdapter.readClassMetadata(classId: ClassId, metadataVersion: MetadataVersion): DeserializedSource? =
    with(BaseEncoder) { readClassMetadata(classId, metadataVersion) }
