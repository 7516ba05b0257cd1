package Lc

/** kotlin-reflect's MemberDeserializer under R8's short name. */
typealias s = data.source.FunctionDeserializer
