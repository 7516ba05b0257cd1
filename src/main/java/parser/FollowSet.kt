package parser

/** ANTLR 3's BitSet of token types as the parser's follow sets: type t is bit t%64 of word t/64 of [bits]. */
class FollowSet(@JvmField val bits: LongArray)
