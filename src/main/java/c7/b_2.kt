package c7

/** A provider of one dependency (R8 name b_2). */
interface b_2 {
    fun get(): Any?
}
