package encoding

/** kotlinx.serialization's encoders under the package name the merged encoder imports. */
typealias Encoder = kotlinx.serialization.encoding.Encoder
typealias CompositeEncoder = kotlinx.serialization.encoding.CompositeEncoder
