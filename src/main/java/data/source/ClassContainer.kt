package data.source

import kinds.ClassKind
import names.ClassId

/** A class's member container (kotlin-reflect's ProtoContainer.Class): its id, kind, outer class and source. */
interface ClassContainer {
    val classId: ClassId
    val kind: ClassKind
    val outer: ClassContainer?
    val source: Any?
}
