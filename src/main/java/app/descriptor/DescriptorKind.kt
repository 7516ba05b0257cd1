package app.descriptor

import app.common.KindBase
import app.layout.MarkerKind

/** The kinds the code names (kotlinx-serialization's SerialKind constants): ENUM is the kind of enum descriptors. */
object DescriptorKind {
    @JvmField
    val ENUM: KindBase = MarkerKind.MARKER
}
