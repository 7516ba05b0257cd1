package types

/** A type argument (kotlin-reflect's TypeProjection) holding [type]. */
class ValueParameter(@JvmField val type: CallableMember)
