package outcome

/** An outcome with a value. */
class Present(@JvmField val value: Any?) : Outcome()
