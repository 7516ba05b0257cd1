package ordering

/** A mutable int. */
class IntBox(@JvmField var value: Int) : java.io.Serializable
