package c7

/** A provider of one dependency, handed to another provider (R8 name c_2). */
interface c_2 {
    fun get(): Any
}
