package data.source

import kinds.ClassKind
import names.ClassId

/** The container of a class's members (kotlin-reflect's ProtoContainer.Class): its id, kind and outer class. */
abstract class ClassContainer(context: vc.g_2, config: E3.b_2, request: ac.N_2) : QueryContext(context, config, request) {
    abstract val classId: ClassId
    abstract val kind: ClassKind
    abstract val outer: ClassContainer?
}
