package tc

/** kotlin-reflect's ProtoBuf.Property message under R8's short name (passed through, not read here). */
interface I_2
