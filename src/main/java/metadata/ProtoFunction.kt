package metadata

/** kotlin-reflect's ProtoBuf.Function message (passed through, not read here). */
interface ProtoFunction
