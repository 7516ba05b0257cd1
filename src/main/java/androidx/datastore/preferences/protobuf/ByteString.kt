package androidx.datastore.preferences.protobuf

/** DataStore's shaded protobuf ByteString, here protobuf-java's own. */
typealias ByteString = com.google.protobuf.ByteString
