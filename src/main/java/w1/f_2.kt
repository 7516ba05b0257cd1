package w1

/** A library state holder under R8's short name: [k_2] its set flag. */
class f_2 {
    @JvmField
    var k_2: Boolean = false
}
