package types

/** kotlin-reflect's KotlinType as far as it is read: its type constructor. */
interface Member {
    fun owner(): TypeOwner
}
