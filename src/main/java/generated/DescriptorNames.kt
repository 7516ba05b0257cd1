package generated

/** kotlinx.serialization's SerialDescriptor under the package name the merged encoder imports. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
